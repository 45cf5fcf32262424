package io.techery.properratingbar;

// Stands in for RatingListener of the ProperRatingBar library (io.techery), which no registry
// serves here.

/** Told each time the user picks a rating on the bar. */
public interface RatingListener {
    void onRatePicked(ProperRatingBar ratingBar);
}
