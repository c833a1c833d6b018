/*
 * Top-level helpers that turn a geocoded Address into display text, show a non-cancelable alert,
 * stamp the current date and time on an image, cover part of a card image with a filled blue
 * polygon, and test whether two strings share a word. maskAadharCard scales fractional polygon
 * points to pixels and narrows the second and third points by maskPercent over MULTIPLIED_NUMBER
 * before handing them to drawPoly.
 */
package com.garvanix.aeps.sdk.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.location.Address

import com.garvanix.aeps.sdk.BaseActivity
import com.garvanix.aeps.sdk.models.AadharPolygon
import com.garvanix.aeps.sdk.newdesign.ImageUtil

import java.util.Calendar
import java.util.Locale

/**
 * Fragments cut from the first address line, ignoring case; "Unnamed Road," is removed whole
 * before the bare "Unnamed" entries are checked.
 */
private val addressBlockListedItems = arrayOf("Unnamed Road,", "Unnamed,", "Unnamed")

fun getAddressText(address: Address) = try {
    // Uses the first address line only when it passes the special-character check; otherwise the
    // fallback template prints "null" for any missing part.
    if (RegexController.isValidStringSpecialCharacters(address.getAddressLine(0))) {
        var addressString = address.getAddressLine(0)
        addressBlockListedItems.forEach { item ->
            if (addressString.lowercase(Locale.getDefault()).contains(item.lowercase(Locale.getDefault()))) addressString =
                addressString.replace(item.toRegex(RegexOption.IGNORE_CASE), "")
        }
        // Trims spaces and control characters left behind where fragments were cut.
        addressString.trim { it <= ' ' }
    } else {
        "${address.locality}, ${address.adminArea} ${address.postalCode}, ${address.countryName}"
    }

} catch (e: Exception) {
    // Any exception falls back to the unmodified first address line.
    e.printStackTrace()
    address.getAddressLine(0)
}

//Show Alert Dialog
fun showAlertBox(
    mBaseActivity: BaseActivity?,
    mAlertHelper: AlertHelper?,
    title: String?,
    description: String?
) =
    (mAlertHelper ?: AlertHelper()).apply {
        // Returns the passed helper, or a new one, so the caller can keep it; the fields are set
        // before showProgressAlert runs.
        this.title = title
        this.description = description
        this.isCancelable = false
        this.cancelOnOutsideTouch = false
        showProgressAlert(mBaseActivity, title, description)
    }

//add date timestamp to image
fun addDateTimeStampToImage(context: Context?, maskedFrontAadhar: Bitmap): Bitmap {
    // The stamp uses the time of this call, and the text is drawn on a mutable ARGB_8888 copy, so
    // maskedFrontAadhar is not passed on.
    val calendar: Calendar = Calendar.getInstance()
    return ImageUtil.onWriteTextWithBitmap(
        context,
        maskedFrontAadhar.copy(Bitmap.Config.ARGB_8888, true),
        DateTimeUtils.getDateTimeFromDate(calendar.time),
        12,
        4
    )
}

//Mask Aadhar card image by filling a polygon over it
fun maskAadharCard(
    aadharBitmap: Bitmap,
    aadharPolygon: List<AadharPolygon>,
    maskPercent: Double
): Bitmap {
    val height = aadharBitmap.height
    val width = aadharBitmap.width
    val workingBitmap = ImageUtil.convertToMutableBitmap(aadharBitmap)
    val canvas = Canvas(workingBitmap)

    // Every slot is filled by the loop below, which the non-null assertions in drawPoly rely on.
    val scaledPoints = arrayOfNulls<Point>(aadharPolygon.size)
    for (pointID in aadharPolygon.indices) {
        var x = (aadharPolygon[pointID].x) * width
        val y = (aadharPolygon[pointID].y) * height
        // Only points 1 and 2 are pulled toward the left edge: with x 0.8, width 1000 and
        // maskPercent 60, x becomes 800 × 0.6 = 480.
        if (pointID == 1 || pointID == 2) {
            x *= (maskPercent / MULTIPLIED_NUMBER)
        }
        scaledPoints[pointID] = Point(Integer.parseInt(Math.round(x).toString()), Integer.parseInt(Math.round(y).toString()))
    }

    drawPoly(canvas, Color.BLUE, scaledPoints)
    return workingBitmap
}

//Draw polygon on the bitmap
fun drawPoly(canvas: Canvas, color: Int, points: Array<Point?>) {
    // Fewer than two points draws nothing.
    if (points.size < 2)
        return

    val paint = Paint()
    paint.color = color // set whatever color you need
    paint.style = Paint.Style.FILL
    val path = Path()
    path.moveTo(points[0]?.x!!.toFloat(), points[0]!!.y.toFloat())
    // The loop also visits points[0], adding a zero-length segment; a null entry throws
    // NullPointerException.
    for (pos in points) {
        path.lineTo(pos!!.x.toFloat(), pos.y.toFloat())
    }
    // Now connect to the first point
    path.lineTo(points[0]!!.x.toFloat(), points[0]!!.y.toFloat())
    canvas.drawPath(path, paint)
}

/**
 * Returns true when any space-separated word of one string equals a word of the other, ignoring
 * case: "Savings Account" and "account" match.
 */
fun ifSingleWordMatches(typeOne: String?, typeTwo: String?): Boolean {
    if (typeOne == null || typeTwo == null)
        return false // means null does not equals any other word

    var spliterTypeOne = listOf<String>()
    var spliterTypeTwo = listOf<String>()

    if (typeOne.contains(" ")) {
        spliterTypeOne = typeOne.split(" ")
    } else {
        spliterTypeOne = listOf(typeOne)
    }

    if (typeTwo.contains(" ")) {
        spliterTypeTwo = typeTwo.split(" ")
    } else {
        spliterTypeTwo = listOf(typeTwo)
    }

    for (typeOneWord in spliterTypeOne) {
        for (typeTwoWord in spliterTypeTwo) {
            if (typeTwoWord.equals(typeOneWord, true)) return true
        }
    }

    return false
}

/**
 * Divisor that turns maskPercent from a percentage into a fraction, so 60 gives 0.6.
 */
val MULTIPLIED_NUMBER = 100.0
