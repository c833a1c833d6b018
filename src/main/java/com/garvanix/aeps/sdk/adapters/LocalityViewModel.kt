/*
 * Row model for a locality list: it holds one Location and an optional click listener, both
 * replaceable through setters, and reports the Location it currently holds when the row is
 * clicked. close() from ViewModel does nothing.
 */
package com.garvanix.aeps.sdk.adapters

import android.view.View
import com.garvanix.aeps.sdk.models.Location

class LocalityViewModel(location: Location, listener: OnLocalityClickListener?) : ViewModel {
    private var location: Location
    private var localityClickListener: OnLocalityClickListener?

    init {
        this.location = location
        localityClickListener = listener
    }

    fun getLocation(): Location {
        return location
    }

    fun setLocation(location: Location) {
        this.location = location
    }

    fun getLocalityClickListener(): OnLocalityClickListener? {
        return localityClickListener
    }

    fun setLocalityClickListener(localityClickListener: OnLocalityClickListener?) {
        this.localityClickListener = localityClickListener
    }

    /**
     * The view argument is ignored. With no listener set the click is dropped, and after
     * setLocation the new Location is the one reported.
     */
    fun onClicked(view: View?) {
        if (localityClickListener != null) localityClickListener!!.onClick(location)
    }

    interface OnLocalityClickListener {
        fun onClick(location: Location?)
    }

    override fun close() {}

}
