/*
 * Gets this machine's public IP address with an HTTP GET to the URL in the system property
 * haven.publicIpUrl, or to api.ipify.org when that property is not set. The whole body is read as
 * UTF-8, trimmed and returned. The finally block disconnects the connection on both success and
 * failure.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;

public final class IpAddressFetcher {
    public static String fetchPublicIp() throws IOException {
        String pubIpUrl = System.getProperty("haven.publicIpUrl", "https://api.ipify.org");
        URLConnection urlConnection = new URL(pubIpUrl).openConnection();
        urlConnection.getClass();
        // The cast throws ClassCastException when the configured URL does not give an HTTP(S)
        // connection.
        HttpURLConnection connection = (HttpURLConnection) urlConnection;
        // Connect and read each time out after 5 seconds and raise an IOException.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        connection.setRequestMethod("GET");
        try {
            String response;
            InputStream inputStream = connection.getInputStream();
            inputStream.getClass();
            Charset charset = Charsets.UTF_8;
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, charset);
            BufferedReader streamReader = new BufferedReader(inputStreamReader, 8192);
            try {
                response = HavenShellUtils.readAllText(streamReader);
            } catch (Throwable readError) {
                // close the reader, keeping the read failure as the primary exception
                Broadcast.closeSuppressed(streamReader, readError);
                throw readError;
            }
            // On a successful read the reader is closed here; on a failed read the catch above
            // closes it.
            streamReader.close();
            String trim = StringUtils.trim(response).toString();
            // An empty or whitespace-only body raises IllegalArgumentException. Any other text is
            // returned as it is, without checking that it is an IP address.
            if (trim.length() <= 0) {
                throw new IllegalArgumentException("empty response from " + pubIpUrl);
            }
            return trim;
        } finally {
            connection.disconnect();
        }
    }
}
