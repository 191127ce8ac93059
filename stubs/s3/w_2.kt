// Stands in for Glide's Resource under its shrunk name (Kotlin callers only).
package s3

typealias w_2 = com.bumptech.glide.load.engine.Resource<*>
