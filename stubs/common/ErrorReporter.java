// Stand-in for common.ErrorReporter, the client of the maker's crash-report server:
// here it writes the report to the log instead of sending it.
package common;

import android.content.Context;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static String describe(AdRequestContext context, Throwable error, String message) {
        StringWriter sw = new StringWriter();
        sw.append(message).append('\n');
        error.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

    public static void report(Context context, String details) {
        Log.e("ErrorReporter", details);
    }
}
