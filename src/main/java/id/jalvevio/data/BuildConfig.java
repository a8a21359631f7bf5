package id.jalvevio.data;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "id.jalvevio.data";
  public static final String BUILD_TYPE = "release";
  public static final String JALVEVIO_BASE_URL = "https://api.messenger.example";
  public static final String JALVEVIO_APP_ID = "YOUR_APP_ID";
  public static final String FILEMANAGER_BASE_URL = "https://files.messenger.example";
  public static final String FILEMANAGER_APP_ID = "YOUR_FILEMANAGER_APP_ID";
  public static final String FILEMANAGER_APP_SECRET = "YOUR_FILEMANAGER_APP_SECRET";
  public static final int VERSION_CODE = 133;
  public static final String VERSION_NAME = "5.8.38";
}
