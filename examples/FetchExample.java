/*
 * Does the host app's part: sets up crash dumps into a directory, then fetches a URL and prints the
 * status and the body. Usage: FetchExample <dump-dir> <url>; see README.md for the command.
 */
import com.bw.gamecomb.cali.util.ServiceManager;
import com.zallaren.breakapp.MainActivity;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

public class FetchExample {
	public static void main(String[] args) throws Exception {
		MainActivity.init(args[0]);
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		int status = ServiceManager.getTransportService().httpGet(args[1], new HashMap<String, String>(), body);
		System.out.println("status " + status);
		System.out.println(body.toString("UTF-8"));
	}
}
