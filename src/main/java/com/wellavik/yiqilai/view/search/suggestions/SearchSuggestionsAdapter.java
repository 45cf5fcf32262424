/*
 * Shows a list of search suggestions in a RecyclerView, each row holding the suggestion's text, a
 * left icon left to the caller and an optional right icon. Rows come from search_suggestion_item.
 * The view holder turns clicks into adapter positions, and the adapter maps each position back to
 * its own copy of the suggestions before telling the SuggestionClickListener. An optional
 * BindSuggestionCallback runs at the end of every bind, so the caller can style a row or set its
 * left icon. Setters that change how rows look rebind every row, but only when the value actually
 * changes.
 */
package com.wellavik.yiqilai.view.search.suggestions;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.utils.UiUtils;
import com.wellavik.yiqilai.view.search.suggestions.model.SearchSuggestion;

import java.util.ArrayList;
import java.util.List;

import android.support.v4.graphics.drawable.DrawableCompat;

/**
 * 建议搜索adapter
 */
public class SearchSuggestionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private SuggestionClickListener clickListener;
    private BindSuggestionCallback bindCallback;
    /**
     * The adapter's own list, filled only by copying in setSuggestions; the positions reported by
     * the view holders index into it.
     */
    private List<SearchSuggestion> suggestions;
    /**
     * When false, every row's right icon is hidden but still takes up its space.
     */
    private boolean rightIconVisible;
    private int iconColor;
    private int textColor;
    private Drawable backIcon;
    /**
     * Text size in pixels, applied to each row's text once, when its holder is created.
     */
    private int textSize;


    public SearchSuggestionsAdapter(Context context, int textSize, SuggestionClickListener clickListener) {
        this.suggestions = new ArrayList<>();
        this.rightIconVisible = false;
        this.iconColor = Color.WHITE;
        this.textColor = Color.WHITE;

        this.context = context;
        this.clickListener = clickListener;
        this.textSize = textSize;

        // One tinted back arrow is loaded here, and onCreateViewHolder sets this same Drawable
        // instance on every row's right icon.
        this.backIcon = UiUtils.getDrawable(this.context, R.drawable.ic_arrow_back_black_24dp);
        DrawableCompat.setTint(this.backIcon, UiUtils.getColor(this.context, R.color.gray_active_icon));
    }

    public void setSuggestions(List<? extends SearchSuggestion> suggestions) {
        // Copies the items instead of keeping the caller's list, so later changes to that list
        // show only after another call; a null list fails in addAll.
        this.suggestions.clear();
        this.suggestions.addAll(suggestions);
        this.notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so removing items through this reference skips
     * the change notification.
     */
    public List<? extends SearchSuggestion> getSuggestions() {
        return this.suggestions;
    }

    public void setOnBindSuggestionCallback(BindSuggestionCallback callback) {
        this.bindCallback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_suggestion_item, parent, false);
        // The suggestion is looked up when the click happens, so it is the item now at that
        // position, not the one bound when the holder was made; with no click listener set, clicks
        // are dropped.
        SuggestionViewHolder vh = new SuggestionViewHolder(v, new SuggestionViewHolder.PositionClickListener() {
            @Override
            public void onItemClick(int position) {
                if (SearchSuggestionsAdapter.this.clickListener != null) {
                    SearchSuggestionsAdapter.this.clickListener.onSuggestionSelected(suggestions.get(position));
                }

            }

            @Override
            public void onRightIconClick(int position) {
                if (SearchSuggestionsAdapter.this.clickListener != null) {
                    SearchSuggestionsAdapter.this.clickListener.onSuggestionIconClick(suggestions.get(position));
                }

            }
        });
        // Done once per holder, because neither the icon nor the text size changes between binds.
        vh.rightIcon.setImageDrawable(backIcon);
        vh.bodyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SuggestionViewHolder holder = (SuggestionViewHolder) viewHolder;
        // Both states are set on every bind because a recycled holder may still carry the other
        // state; INVISIBLE rather than GONE keeps the row's layout the same.
        if (!this.rightIconVisible) {
            holder.rightIcon.setEnabled(false);
            holder.rightIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.rightIcon.setEnabled(true);
            holder.rightIcon.setVisibility(View.VISIBLE);
        }

        SearchSuggestion item = this.suggestions.get(position);
        holder.bodyText.setText(item.getText());
        // Runs after the text is set, so the callback can replace the text as well as fill the
        // left icon.
        if (this.bindCallback != null) {
            this.bindCallback.onBind(holder.itemView, holder.leftIcon, holder.bodyText, item, position);
        }

    }

    @Override
    public int getItemCount() {
        return this.suggestions != null ? this.suggestions.size() : 0;
    }

    public void setIconColor(int color) {
        // Rebinds every row only on a real change; for example, setting the same color twice
        // notifies once.
        boolean shouldNotify = this.iconColor != color;
        this.iconColor = color;
        if (shouldNotify) {
            this.notifyDataSetChanged();
        }

    }

    public void setTextColor(int color) {
        boolean shouldNotify = this.textColor != color;
        this.textColor = color;
        if (shouldNotify) {
            this.notifyDataSetChanged();
        }

    }

    /**
     * Takes effect through onBindViewHolder, which reads the flag again for each row.
     */
    public void setRightIconVisible(boolean rightIconVisible) {
        boolean shouldNotify = this.rightIconVisible != rightIconVisible;
        this.rightIconVisible = rightIconVisible;
        if (shouldNotify) {
            this.notifyDataSetChanged();
        }

    }

    public interface BindSuggestionCallback {
        void onBind(View itemView, ImageView leftIcon, TextView bodyText, SearchSuggestion suggestion, int position);
    }

    public interface SuggestionClickListener {
        void onSuggestionSelected(SearchSuggestion suggestion);

        void onSuggestionIconClick(SearchSuggestion suggestion);
    }

    /**
     * Looks up the row views once and turns clicks on the row and on its right icon into adapter
     * positions.
     */
    public static class SuggestionViewHolder extends RecyclerView.ViewHolder {
        public TextView bodyText;
        public ImageView leftIcon;
        public ImageView rightIcon;
        private SuggestionViewHolder.PositionClickListener listener;

        public SuggestionViewHolder(View itemView, SuggestionViewHolder.PositionClickListener listener) {
            super(itemView);
            this.listener = listener;
            this.bodyText = (TextView) itemView.findViewById(R.id.body);
            this.leftIcon = (ImageView) itemView.findViewById(R.id.left_icon);
            this.rightIcon = (ImageView) itemView.findViewById(R.id.right_icon);
            // The right icon has its own listener, so a tap on it is reported as onRightIconClick
            // and does not also reach the row's listener.
            this.rightIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = SuggestionViewHolder.this.getAdapterPosition();
                    // NO_POSITION means the item was removed or the layout is still pending, so
                    // such clicks are ignored.
                    if (SuggestionViewHolder.this.listener != null && pos != RecyclerView.NO_POSITION) {
                        SuggestionViewHolder.this.listener.onRightIconClick(SuggestionViewHolder.this.getAdapterPosition());
                    }

                }
            });
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = SuggestionViewHolder.this.getAdapterPosition();
                    if (SuggestionViewHolder.this.listener != null && pos != RecyclerView.NO_POSITION) {
                        SuggestionViewHolder.this.listener.onItemClick(pos);
                    }

                }
            });
        }

        /**
         * Reports positions only; SearchSuggestionsAdapter maps them to suggestions.
         */
        public interface PositionClickListener {
            void onItemClick(int position);

            void onRightIconClick(int position);
        }
    }
}
