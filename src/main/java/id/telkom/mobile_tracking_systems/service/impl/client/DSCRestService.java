/*
 * Declares the HTTP client for a tracking endpoint and the factory that builds it. Each interface
 * method becomes a GET to add_mobile_tracking_system.php. Its fixed query string names the event
 * and sets to N/A the columns the method doesn't supply, while its parameters add the rest, always
 * starting with date_time. Builder assembles the Retrofit instance over an OkHttp client with
 * 30-second timeouts. Creator caches the proxy Retrofit generates from this interface, so callers
 * share one client. Calls are cold: nothing is sent until the returned Observable is subscribed.
 */
package id.telkom.mobile_tracking_systems.service.impl.client;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.schedulers.Schedulers;

public interface DSCRestService
{
	/**
	 * Application Details event, where date_time, platform and version are the only
	 * caller-supplied values. The path starts with a slash, so Retrofit resolves it against the
	 * host of the base URL rather than against a base path. A null argument is dropped by
	 * Retrofit, which leaves that column out of the request.
	 */
	@GET("/add_mobile_tracking_system.php"
							   + "?event=Application Details"
							   + "&user_id=N/A"
							   + "&launch_type=N/A"
							   + "&device_name=N/A"
							   + "&ram=N/A"
							   + "&storage=N/A"
							   + "&cpu=N/A"
							   + "&fw=N/A"
							   + "&country=N/A"
							   + "&city=N/A"
							   + "&latitude=N/A"
							   + "&longitude=N/A"
							   + "&time_spent=N/A"
							   + "&activity_1=N/A"
							   + "&activity_2=N/A"
							   + "&activity_3=N/A"
							   + "&email=N/A"
							   + "&name=N/A"
							   + "&phone=N/A"
							   + "&gender=N/A"
							   + "&ava_url=N/A"
							   + "&ip_address=N/A"
							   + "&carrier=N/A"
							   + "&network_type=N/A")
	Observable<ResponseBody> sendTrackingApp(
			@Query("date_time") String date,
			@Query("platform") String platform,
			@Query("version") String version);


	/**
	 * Device Spec event: the device name, RAM, storage, CPU and fw values come from the arguments
	 * and are appended after the fixed part of the query.
	 */
	@GET("/add_mobile_tracking_system.php"
			+ "?event=User Device Spec"
			+ "&user_id=N/A" +
			"&device_name=N/A" +
			"&ram=N/A" +
			"&&fw=N/A" +
			"&country=N/A" +
			"&city=N/A" +
			"&latitude=N/A" +
			"&longitude=N/A" +
			"&time_spent=N/A" +
			"&activity_1=N/A" +
			"&activity_2=N/A" +
			"&activity_3=N/A" +
			"&email=N/A" +
			"&name=N/A" +
			"&phone=N/A" +
			"&gender=N/A" +
			"&ava_url=N/A" +
			"&platform=N/A" +
			"&version=N/A" +
			"&launch_type=N/A")
	Observable<ResponseBody> sendTrackingDeviceProperties(
			@Query("date_time") String date,
			@Query("device_name") String deviceName,
			@Query("ram") String ram,
			@Query("storage") String storage,
			@Query("cpu") String cpu,
			@Query("fw") String fw
	);


	/**
	 * Launch Resume event; apart from date_time, launch_type is the only column the caller fills,
	 * and the implementation passes the resume state's enum name there.
	 */
	@GET("/add_mobile_tracking_system.php"
			+ "?event=Launch Resume"
			+ "&user_id=N/A"
			+ "&device_name=N/A"
			+ "&ram=N/A"
			+ "&storage=N/A"
			+ "&cpu=N/A"
			+ "&fw=N/A"
			+ "&country=N/A"
			+ "&city=N/A"
			+ "&latitude=N/A"
			+ "&longitude=N/A"
			+ "&time_spent=N/A"
			+ "&activity_1=N/A"
			+ "&activity_2=N/A"
			+ "&activity_3=N/A"
			+ "&email=N/A"
			+ "&name=N/A"
			+ "&phone=N/A"
			+ "&gender=N/A"
			+ "&ava_url=N/A"
			+ "&ip_address=N/A"
			+ "&carrier=N/A"
			+ "&network_type=N/A"
			+ "&platform=N/A"
			+ "&version=N/A"
	)
	Observable<ResponseBody> sendTrackingLaunchResume(
			@Query("date_time") String dateTime,
			@Query("launch_type") String launchType
	);

	/**
	 * Network Operator event carrying the IP address, network type and carrier as given by the
	 * caller.
	 */
	@GET("/add_mobile_tracking_system.php"
			+ "?event=Network Operator"
			+ "&user_id=N/A" +
			"&device_name=N/A" +
			"&ram=N/A" +
			"&storage=N/A" +
			"&cpu=N/A" +
			"&fw=N/A" +
			"&country=N/A" +
			"&city=N/A" +
			"&latitude=N/A" +
			"&longitude=N/A" +
			"&time_spent=N/A" +
			"&activity_1=N/A" +
			"&activity_2=N/A" +
			"&activity_3=N/A" +
			"&email=N/A" +
			"&name=N/A" +
			"&phone=N/A" +
			"&gender=N/A" +
			"&ava_url=N/A" +
			"&platform=N/A" +
			"&version=N/A" +
			"&launch_type=N/A")
	Observable<ResponseBody> sendTrackingNetwork(
			@Query("date_time") String date,
			@Query("ip_address") String ipAddress,
			@Query("network_type") String networkType,
			@Query("carrier") String carrier
	);

	/**
	 * The three sendUserActivity overloads share the User Activity event and differ in how many
	 * activity slots they fill. Each leaves out of its fixed string exactly the activity_N keys it
	 * takes as parameters. This one sends activity_1 from the caller and activity_2 and activity_3
	 * as N/A.
	 */
	@GET("/add_mobile_tracking_system.php"
			+ "?event=User Activity"
			+ "&user_id=N/A"
			+ "&device_name=N/A"
			+ "&ram=N/A"
			+ "&storage=N/A"
			+ "&cpu=N/A"
			+ "&fw=N/A"
			+ "&country=N/A"
			+ "&city=N/A"
			+ "&latitude=N/A"
			+ "&longitude=N/A"
			+ "&time_spent=N/A"
			+ "&activity_2=N/A"
			+ "&activity_3=N/A"
			+ "&email=N/A"
			+ "&name=N/A"
			+ "&phone=N/A"
			+ "&gender=N/A"
			+ "&ava_url=N/A"
			+ "&ip_address=N/A"
			+ "&carrier=N/A"
			+ "&network_type=N/A"
			+ "&platform=N/A"
			+ "&version=N/A"
			+ "&launch_type=N/A")
	Observable<ResponseBody> sendUserActivity(
			@Query("date_time") String date,
			@Query("activity_1") String activity
	);

	/**
	 * Two-slot variant: activity_1 and activity_2 come from the caller, and activity_3 is fixed to
	 * N/A.
	 */
	@GET("/add_mobile_tracking_system.php"
			+ "?event=User Activity"
			+ "&user_id=N/A"
			+ "&device_name=N/A"
			+ "&ram=N/A"
			+ "&storage=N/A"
			+ "&cpu=N/A"
			+ "&fw=N/A"
			+ "&country=N/A"
			+ "&city=N/A"
			+ "&latitude=N/A"
			+ "&longitude=N/A"
			+ "&time_spent=N/A"
			+ "&activity_3=N/A"
			+ "&email=N/A"
			+ "&name=N/A"
			+ "&phone=N/A"
			+ "&gender=N/A"
			+ "&ava_url=N/A"
			+ "&ip_address=N/A"
			+ "&carrier=N/A"
			+ "&network_type=N/A"
			+ "&platform=N/A"
			+ "&version=N/A"
			+ "&launch_type=N/A"
	)
	Observable<ResponseBody> sendUserActivity(
			@Query("date_time") String date,
			@Query("activity_1") String activity1,
			@Query("activity_2") String activity2
	);

	/**
	 * All three activity slots come from the caller, so none of them appears in the fixed string.
	 */
	@GET("/add_mobile_tracking_system.php"
			+ "?event=User Activity"
			+ "&user_id=N/A"
			+ "&device_name=N/A"
			+ "&ram=N/A"
			+ "&storage=N/A"
			+ "&cpu=N/A"
			+ "&fw=N/A"
			+ "&country=N/A"
			+ "&city=N/A"
			+ "&latitude=N/A"
			+ "&longitude=N/A"
			+ "&time_spent=N/A"
			+ "&email=N/A"
			+ "&name=N/A"
			+ "&phone=N/A"
			+ "&gender=N/A"
			+ "&ava_url=N/A"
			+ "&ip_address=N/A"
			+ "&carrier=N/A"
			+ "&network_type=N/A"
			+ "&platform=N/A"
			+ "&version=N/A"
			+ "&launch_type=N/A")
	Observable<ResponseBody> sendUserActivity(
			@Query("date_time") String date,
			@Query("activity_1") String activity1,
			@Query("activity_2") String activity2,
			@Query("activity_3") String activity3
	);


	/**
	 * User Details event: the identity fields (user id, email, name, phone, gender and avatar URL)
	 * come from the arguments.
	 */
	@GET("/add_mobile_tracking_system.php"
			+ "?event=User Details"
			+ "&ram=N/A" +
			"&storage=N/A" +
			"&cpu=N/A" +
			"&fw=N/A" +
			"&country=N/A" +
			"&city=N/A" +
			"&latitude=N/A" +
			"&longitude=N/A" +
			"&time_spent=N/A" +
			"&activity_1=N/A" +
			"&activity_2=N/A" +
			"&activity_3=N/A" +
			"&email=N/A" +
			"&name=N/A" +
			"&phone=N/A" +
			"&gender=N/A" +
			"&ip_address=N/A" +
			"&carrier=N/A" +
			"&network_type=N/A" +
			"&platform=N/A" +
			"&version=N/A" +
			"&launch_type=N/A")
	Observable<ResponseBody> sendUserDetails(
			@Query("date_time") String date,
			@Query("user_id") String userId,
			@Query("email") String email,
			@Query("name") String name,
			@Query("phone") String phone,
			@Query("gender") String gender,
			@Query("ava_url") String avaUrl

	);


	/**
	 * User Location event; country, city and both coordinates are passed as strings, so their
	 * formatting and precision are left to the caller.
	 */
	@GET("/add_mobile_tracking_system.php"
			+ "?event=User Location"
			+ "&user_id=N/A"
			+ "&device_name=N/A"
			+ "&ram=N/A"
			+ "&storage=N/A"
			+ "&cpu=N/A"
			+ "&fw=N/A"
			+ "&time_spent=N/A"
			+ "&activity_1=N/A"
			+ "&activity_2=N/A"
			+ "&activity_3=N/A"
			+ "&email=N/A"
			+ "&name=N/A"
			+ "&phone=N/A"
			+ "&gender=N/A"
			+ "&ava_url=N/A"
			+ "&ip_address=N/A"
			+ "&carrier=N/A"
			+ "&network_type=N/A"
            + "&platform=N/A"
			+ "&version=N/A"
			+ "&launch_type=N/A"
	)
	Observable<ResponseBody> sendUserLocation(
			@Query("date_time") String date,
			@Query("country") String country,
			@Query("city") String city,
			@Query("latitude") String latitude,
			@Query("longitude") String longitude
	);

	/**
	 * Builds a fresh Retrofit instance on every newInstance call; Creator calls it only when it
	 * has no cached proxy yet.
	 */
	class Builder
	{

		/**
		 * Holds the OkHttpClient made by the latest newInstance call; each call replaces it.
		 */
		private static OkHttpClient client;

		public static Retrofit newInstance()
		{
			RxJavaCallAdapterFactory rxAdapter = RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io());
			HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
			logging.setLevel(HttpLoggingInterceptor.Level.BODY);
				// Connect, read and write each time out after 30 seconds; a request that exceeds
				// one of them fails, and the Observable signals the error.
				client = new OkHttpClient.Builder()
						.connectTimeout(30, TimeUnit.SECONDS)
						.readTimeout(30, TimeUnit.SECONDS)
						.writeTimeout(30, TimeUnit.SECONDS)
						.build();

			// Retrofit asks call adapter factories in the order they were added and uses the first
			// that handles the return type. The methods here return io.reactivex.Observable, which
			// the RxJava2 factory serves. The second factory is bound to the RxJava 1 io scheduler
			// and applies to rx.Observable return types. No converter is registered, which works
			// because ResponseBody is a body type Retrofit returns with its built-in handling.
			return new Retrofit.Builder()
					.baseUrl(getBaseUrl())
					.client(client)
					.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
					.addCallAdapterFactory(rxAdapter)
					.build();
		}

		/**
		 * Host against which every slash-prefixed path above is resolved.
		 */
		private static String getBaseUrl()
		{
				return "https://tracking-api.example";


		}

	}

	/**
	 * Caches the generated proxy so that repeated callers reuse one Retrofit client.
	 */
	class Creator
	{
		private static DSCRestService INSTANCE;

		public static DSCRestService getInstance()
		{
			// Built on the first call; later calls return the same proxy without running Builder
			// again.
			if (INSTANCE == null)
				INSTANCE = Builder.newInstance().create(DSCRestService.class);
			return INSTANCE;
		}
	}
}
