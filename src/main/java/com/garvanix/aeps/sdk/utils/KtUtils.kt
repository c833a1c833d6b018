/*
 * Independent Kotlin helpers for Android UI and reflection: title-casing words, rounding doubles
 * up into text, running a block with exceptions logged, debouncing clicks, building an interface
 * proxy that forwards calls by name and return type, rasterizing drawables and adding vertical
 * RecyclerView dividers. Only the click debounce keeps state, in a variable captured by each
 * listener it sets.
 */
package com.garvanix.aeps.sdk.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale

fun String.toCamelCase() = buildString {
    this@toCamelCase
        .split(" ")
        .forEach { word ->
            if (word.isNotEmpty()) {
                // Capitalizes the first letter and lowercases the rest of each word, using the
                // default locale.
                append(word.substring(0, 1).uppercase(Locale.getDefault()))
                append(word.substring(1).lowercase(Locale.getDefault()))
            }
            // A space follows each word until the built text is as long as the source, so "hello
            // world" gives "Hello World" with no trailing space.
            if (length != this@toCamelCase.length)
                append(" ")
        }
}


/**
 * Rounds toward positive infinity to at most two decimals: 2.341 gives "2.35", and 3.0 gives "3".
 */
fun Double.roundOfToTwo() = DecimalFormat("#.##").apply {
    roundingMode = RoundingMode.CEILING
}.format(this)


/**
 * Catches Exception only, so Errors still propagate; returns Unit either way.
 */
fun safeExecute(body: () -> Unit) = try {
    body()
} catch (exception: Exception) {
    Log.e("safeExecute", "exception $exception")
    Unit
}

fun View.setOnSafeClick(execute: () -> Unit) {
    // Captured per call, so each view gets its own timer, and a later call replaces the listener
    // and resets it.
    var lastClickTime: Long = 0

    setOnClickListener {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return@setOnClickListener
        execute.invoke()
        // The timestamp is taken after execute returns, so the 1000 ms window starts when the work
        // ends; if execute throws, it is not updated.
        lastClickTime = SystemClock.elapsedRealtime()
    }
}

/**
 * Reified form that uses the receiver as the forwarding target.
 */
inline fun <reified T> Any.includeRequiredInterfaceFunc(): T =
    includeRequiredInterfaceFunc(T::class.java, this)

/**
 * Calls are forwarded to x's first public method with the same name and an equal generic return
 * type, ignoring parameter types. With no match the call returns null.
 */
fun <T> includeRequiredInterfaceFunc(clazz: Class<T>, x: Any = object {}): T =
    Proxy.newProxyInstance(clazz.classLoader, arrayOf<Class<*>>(clazz)) { _, method, os ->
        x.javaClass.methods
            .asSequence()
            .filter(methodFilter(method))
            .map { it.invoke(x, *(os ?: arrayOf())) }.firstOrNull()
    } as T

/**
 * Parameter types and counts are not compared, so a match with a different signature makes invoke
 * throw IllegalArgumentException; because the sequence is lazy, only the first match is invoked.
 */
private fun methodFilter(method: Method): (Method) -> Boolean =
    { member -> (member.genericReturnType == method.genericReturnType) and (member.name == method.name) }

fun Drawable.toBitmap(): Bitmap {
    if (this is BitmapDrawable) {
        // Returns the drawable's own bitmap rather than drawing a new one.
        return this.bitmap
    }
    val width = if (bounds.isEmpty) intrinsicWidth else bounds.width()
    val height = if (bounds.isEmpty) intrinsicHeight else bounds.height()

    return Bitmap.createBitmap(
        width.nonZero(),
        height.nonZero(),
        Bitmap.Config.ARGB_8888
    ).also { bitmap ->
        val canvas = Canvas(bitmap)
        // Overwrites the drawable's bounds, which stay changed after this returns.
        setBounds(0, 0, canvas.width, canvas.height)
        draw(canvas)
    }
}

fun RecyclerView.setDivider(drawableRes: Int) {
    val divider = DividerItemDecoration(
        this.context,
        DividerItemDecoration.VERTICAL
    )
    val drawable = ContextCompat.getDrawable(
        this.context,
        drawableRes
    )

    // A null drawable leaves the RecyclerView without a divider.
    if (drawable!=null) {
        divider.setDrawable(drawable)
        this.addItemDecoration(divider)
    }
}

private fun Int.nonZero(): Int {
    // Maps zero or negative sizes, such as an intrinsic size of -1, to 1 so createBitmap gets a
    // positive dimension.
    return if (this <= 0) 1 else this
}
