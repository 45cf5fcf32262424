/*
 * A suggestion item that can go in a Parcel and supplies its text.
 */
package com.wellavik.yiqilai.view.search.suggestions.model;

import android.os.Parcelable;

/**
 * Suggestion item interface.
 */
public interface SearchSuggestion extends Parcelable {

    String getText();

}
