/*
 * Stand-in for the app's native crash-dump library (libnative.so, a wrapper of the Breakpad client),
 * which no registry serves. It holds only the JNI entry that MainActivity calls: setUpBreakpad
 * remembers the dump directory and installs handlers for the fatal signals. On a fatal signal the
 * handler writes <dir>/<pid>-<signal>.dmp naming the signal and the crashing process, puts back the
 * handlers that were there before and raises the signal again, so the process ends as it would have.
 */
#include <jni.h>
#include <fcntl.h>
#include <limits.h>
#include <signal.h>
#include <string.h>
#include <unistd.h>

static const int fatal_signals[] = { SIGSEGV, SIGABRT, SIGBUS, SIGILL, SIGFPE };
static const char *const signal_names[] = { "SIGSEGV", "SIGABRT", "SIGBUS", "SIGILL", "SIGFPE" };
#define FATAL_COUNT (sizeof(fatal_signals) / sizeof(fatal_signals[0]))

static char dump_dir[PATH_MAX];
static struct sigaction previous_actions[FATAL_COUNT];

/* Writes the decimal digits of value at end; a signal handler may not call printf. */
static char *append_number(char *end, long value)
{
	char digits[24];
	int count = 0;

	do {
		digits[count++] = (char) ('0' + value % 10);
		value /= 10;
	} while (value > 0);
	while (count > 0)
		*end++ = digits[--count];
	*end = '\0';
	return end;
}

static void write_dump(int sig, const char *name)
{
	char path[PATH_MAX + 64], text[256], *end;
	long pid = (long) getpid();
	int fd;

	end = stpcpy(stpcpy(path, dump_dir), "/");
	end = append_number(end, pid);
	stpcpy(stpcpy(stpcpy(end, "-"), name), ".dmp");

	end = append_number(stpcpy(text, "signal "), sig);
	end = stpcpy(stpcpy(stpcpy(end, " "), name), "\npid ");
	end = stpcpy(append_number(end, pid), "\n");

	fd = open(path, O_WRONLY | O_CREAT | O_TRUNC, 0644);
	if (fd >= 0) {
		write(fd, text, (size_t) (end - text));
		close(fd);
	}
}

static void handle_fatal_signal(int sig, siginfo_t *info, void *context)
{
	size_t i;

	for (i = 0; i < FATAL_COUNT; i++) {
		if (fatal_signals[i] == sig)
			write_dump(sig, signal_names[i]);
	}
	for (i = 0; i < FATAL_COUNT; i++)
		sigaction(fatal_signals[i], &previous_actions[i], NULL);
	raise(sig);
}

JNIEXPORT void JNICALL Java_com_zallaren_breakapp_MainActivity_setUpBreakpad(JNIEnv *env, jobject self, jstring path)
{
	const char *chars = (*env)->GetStringUTFChars(env, path, NULL);
	struct sigaction action;
	size_t i;

	strncpy(dump_dir, chars, sizeof(dump_dir) - 1);
	(*env)->ReleaseStringUTFChars(env, path, chars);

	memset(&action, 0, sizeof(action));
	sigemptyset(&action.sa_mask);
	action.sa_sigaction = handle_fatal_signal;
	action.sa_flags = SA_SIGINFO;
	for (i = 0; i < FATAL_COUNT; i++)
		sigaction(fatal_signals[i], &action, &previous_actions[i]);
}
