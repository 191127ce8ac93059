// Stands in for Glide's Options under its shrunk name (Kotlin callers only).
package p3

typealias h_2 = com.bumptech.glide.load.Options
