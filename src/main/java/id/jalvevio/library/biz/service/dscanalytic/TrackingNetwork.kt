/*
 * Posts one tracking record as a URL-encoded form body to a fixed HTTPS endpoint on a background
 * thread. onPreExecute picks the test or live URL from isDebug. doInBackground maps the 27
 * positional string arguments to named form fields, replacing nulls with "N/A", and sends them
 * with POST. onPostExecute then logs the outcome string. The positional order must stay in step
 * with the argument list in TrackingImpl.sendTracking.
 */
package id.jalvevio.library.biz.service.dscanalytic

import android.os.AsyncTask
import android.util.Log

import java.io.BufferedWriter
import java.io.IOException
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder
import id.jalvevio.domain.utils.ServerUrl

/**
 * isDebug selects the test endpoint when true and the live one otherwise; TrackingImpl derives it
 * from the app's debuggable flag.
 */
class TrackingNetwork (val isDebug: Boolean): AsyncTask<String, Void, String>() {
    /**
     * Empty until onPreExecute runs. AsyncTask calls onPreExecute before doInBackground, so the
     * request always sees the chosen URL.
     */
    private var trackingUrl: String = ""
    @Suppress("DEPRECATION")
    override fun onPreExecute() {
        super.onPreExecute()
        trackingUrl = if (isDebug) {
            "https://tracking.example/addTrackingCATest.php"
        } else {
            "https://tracking.example/addTrackingCALive.php"
        }
    }


    /**
     * Returns "One Row of data inserted" once the body is written and the response stream opens,
     * or an empty string if URL creation or any I/O throws. params must hold at least 27 entries,
     * in the order TrackingImpl.sendTracking passes them, because every value is read by fixed
     * index.
     */
    override fun doInBackground(vararg params: String?): String {
        var dataString: String
        val event = params[0]
        val date_time = params[1]
        val user_id = params[2]
        val launch_type = params[3]
        val device_name = params[4]
        val ram = params[5]
        val storage = params[6]
        val cpu = params[7]
        val fw = params[8]
        val country = params[9]
        val city = params[10]
        val longitude = params[11]
        val latitude = params[12]
        // Each index matches the same field's position in TrackingImpl.sendTracking. For example,
        // the fourteenth argument there is TrackingParameters.time_spent, which lands at index 13
        // here.
        val time_spent = params[13]
        val activity1 = params[14]
        val activity2 = params[15]
        val activity3 = params[16]
        val email_value = params[17]
        val name_value = params[18]
        val phone_value = params[19]
        val gender_value = params[20]
        val ava_url_value = params[21]
        val ip_address_value = params[22]
        val carrier_value = params[23]
        val netwrok_type_value = params[24]
        val platform_value = params[25]
        val version_value = params[26]

        // Null arguments become "N/A", so URLEncoder.encode always receives a non-null string. For
        // example, a null city at index 10 is posted as city=N%2FA.
        val uEvent = if (event != null) params[0] else "N/A"
        val uDate = if (date_time != null) params[1] else "N/A"
        val uId = if (user_id != null) params[2] else "N/A"
        val uLaunch = if (launch_type != null) params[3] else "N/A"
        val uDevice = if (device_name != null) params[4] else "N/A"
        val uRam = if (ram != null) params[5] else "N/A"
        val uStorage = if (storage != null) params[6] else "N/A"
        val uCpu = if (cpu != null) params[7] else "N/A"
        val uFw = if (fw != null) params[8] else "N/A"
        val uCountry = if (country != null) params[9] else "N/A"
        val uCity = if (city != null) params[10] else "N/A"
        val uLong = if (longitude != null) params[11] else "N/A"
        val uLat = if (latitude != null) params[12] else "N/A"
        val uTimeSpent = if (time_spent != null) params[13] else "N/A"
        val uAct1 = if (activity1 != null) params[14] else "N/A"
        val uAct2 = if (activity2 != null) params[15] else "N/A"
        val uAct3 = if (activity3 != null) params[16] else "N/A"
        val uEmail = if (email_value != null) params[17] else "N/A"
        val uName = if (name_value != null) params[18] else "N/A"
        val uPhone = if (phone_value != null) params[19] else "N/A"
        val uGender = if (gender_value != null) params[20] else "N/A"
        val uAvaUrl = if (ava_url_value != null) params[21] else "N/A"
        val uIpAddress = if (ip_address_value != null) params[22] else "N/A"
        val uCarrier  = if (carrier_value != null) params[23] else "N/A"
        val uNetworkType = if (netwrok_type_value != null) params[24] else "N/A"
        val uPlatform = if (platform_value != null) params[25] else "N/A"
        val uVersion = if (version_value != null) params[26] else "N/A"


        try {
            Log.d("dbTrackingUrl",trackingUrl)
            // The connection opens whatever URL ServerUrl.of returns for the chosen tracking
            // address.
            val url = URL(ServerUrl.of(trackingUrl))
            val httpURLConnection = url.openConnection() as HttpURLConnection
            httpURLConnection.requestMethod = "POST"
            // doOutput must be set before outputStream is requested; that is what allows a request
            // body to be written.
            httpURLConnection.doOutput = true

            val outputStream = httpURLConnection.outputStream
            val bufferedWriter = BufferedWriter(OutputStreamWriter(outputStream,"UTF-8"))

            // Every pair is name=value with both sides URL-encoded in UTF-8, and each is followed
            // by "&". A value such as "Jakarta Selatan" is sent as Jakarta+Selatan. Some form
            // names differ from the local names: activity_1, ava_url and network_type.
            dataString = URLEncoder.encode("event", "UTF-8") + "=" +
                    URLEncoder.encode(uEvent, "UTF-8") + "&" +
                    URLEncoder.encode("date_time", "UTF-8") + "=" +
                    URLEncoder.encode(uDate, "UTF-8") + "&" +
                    URLEncoder.encode("user_id", "UTF-8") + "=" +
                    URLEncoder.encode(uId, "UTF-8") + "&" +
                    URLEncoder.encode("launch_type", "UTF-8") + "=" +
                    URLEncoder.encode(uLaunch, "UTF-8") + "&" +
                    URLEncoder.encode("device_name", "UTF-8") + "=" +
                    URLEncoder.encode(uDevice, "UTF-8") + "&" +
                    URLEncoder.encode("ram", "UTF-8") + "=" +
                    URLEncoder.encode(uRam, "UTF-8") + "&" +
                    URLEncoder.encode("storage", "UTF-8") + "=" +
                    URLEncoder.encode(uStorage, "UTF-8") + "&" +
                    URLEncoder.encode("cpu", "UTF-8") + "=" +
                    URLEncoder.encode(uCpu, "UTF-8") + "&" +
                    URLEncoder.encode("fw", "UTF-8") + "=" +
                    URLEncoder.encode(uFw, "UTF-8") + "&" +
                    URLEncoder.encode("country", "UTF-8") + "=" +
                    URLEncoder.encode(uCountry, "UTF-8") + "&" +
                    URLEncoder.encode("city", "UTF-8") + "=" +
                    URLEncoder.encode(uCity, "UTF-8") + "&" +
                    URLEncoder.encode("longitude", "UTF-8") + "=" +
                    URLEncoder.encode(uLong, "UTF-8") + "&" +
                    URLEncoder.encode("latitude", "UTF-8") + "=" +
                    URLEncoder.encode(uLat, "UTF-8") + "&" +
                    URLEncoder.encode("time_spent", "UTF-8") + "=" +
                    URLEncoder.encode(uTimeSpent, "UTF-8") + "&" +
                    URLEncoder.encode("activity_1", "UTF-8") + "=" +
                    URLEncoder.encode(uAct1, "UTF-8") + "&" +
                    URLEncoder.encode("activity_2", "UTF-8") + "=" +
                    URLEncoder.encode(uAct2, "UTF-8") + "&" +
                    URLEncoder.encode("activity_3", "UTF-8") + "=" +
                    URLEncoder.encode(uAct3, "UTF-8") + "&" +
                    URLEncoder.encode("email", "UTF-8") + "=" +
                    URLEncoder.encode(uEmail, "UTF-8") + "&" +
                    URLEncoder.encode("name", "UTF-8") + "=" +
                    URLEncoder.encode(uName, "UTF-8") + "&" +
                    URLEncoder.encode("phone", "UTF-8") + "=" +
                    URLEncoder.encode(uPhone, "UTF-8") + "&" +
                    URLEncoder.encode("gender", "UTF-8") + "=" +
                    URLEncoder.encode(uGender, "UTF-8") + "&" +
                    URLEncoder.encode("ava_url", "UTF-8") + "=" +
                    URLEncoder.encode(uAvaUrl, "UTF-8") + "&" +
                    URLEncoder.encode("ip_address", "UTF-8") + "=" +
                    URLEncoder.encode(uIpAddress, "UTF-8") + "&" +
                    URLEncoder.encode("carrier", "UTF-8") + "=" +
                    URLEncoder.encode(uCarrier, "UTF-8") + "&" +
                    URLEncoder.encode("network_type", "UTF-8") + "=" +
                    URLEncoder.encode(uNetworkType, "UTF-8") + "&" +
                    URLEncoder.encode("platform", "UTF-8") + "=" +
                    URLEncoder.encode(uPlatform, "UTF-8") + "&" +
                    URLEncoder.encode("version", "UTF-8") + "=" +
                    URLEncoder.encode(uVersion, "UTF-8") + "&"

            bufferedWriter.write(dataString)
            Log.d("data_String?_tracking2", dataString)
            // flush and close push the whole body out before the response is requested below.
            bufferedWriter.flush()
            bufferedWriter.close()
            outputStream.close()

            // Requesting the input stream makes the connection complete the request and read the
            // response status. The body itself is never read, and an error status surfaces as an
            // IOException, caught below.
            val inputStream = httpURLConnection.inputStream
            inputStream.close()
            httpURLConnection.disconnect()
            return "One Row of data inserted"

        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Runs on the main thread after doInBackground and logs its returned string, which is empty
     * when the request failed.
     */
    override fun onPostExecute(result: String) {
        Log.d("app tracking result ", result)
    }
}
