package app.network

/**
 * The app-update server's API (ServerSettings.APP_UPDATE); the app-update screen adds the calls it
 * makes.
 */
interface AppUpdateApi
