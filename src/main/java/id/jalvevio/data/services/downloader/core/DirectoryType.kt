package id.jalvevio.data.services.downloader.core

/** Where FileBox keeps its folder: the app's external files directory or its cache directory. */
enum class DirectoryType { EXTERNAL, CACHE }
