package app.network

/**
 * The device-code sign-in the debrid account screens use (ServerSettings.DEVICE_AUTH); the account
 * screens add the calls they make.
 */
interface DeviceAuthClient
