// Stands in for Glide's LazyBitmapDrawableResource under its shrunk name: the constructor call
// app/core/SearchAnalyticsHelper makes, handed on to the real class's obtain.
package z3

import android.content.res.Resources
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource
import s3.w_2

@Suppress("UNCHECKED_CAST", "FunctionName")
fun c_2(resources: Resources, resource: w_2): w_2 =
    LazyBitmapDrawableResource.obtain(resources, resource as Resource<Bitmap>)!!
