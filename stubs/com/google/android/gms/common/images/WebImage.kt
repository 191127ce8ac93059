// Stand-in: Play Services' WebImage (play-services-cast is not served): an image by its URL.
package com.google.android.gms.common.images

import android.net.Uri

class WebImage(val url: Uri)
