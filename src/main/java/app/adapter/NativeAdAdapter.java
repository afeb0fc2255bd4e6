/*
 * Inserts ad rows into a RecyclerView list: after every adInterval data items one extra row of the
 * ad view type appears, and subclasses supply only the data count, the content holders and the
 * binding. getItemCount and getItemViewType repeat the same counting walk over the data, and
 * toDataPosition maps a list position back to a data index. An adInterval of 0 turns ads off.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ads.LayoutIds;
import ads.ViewIds;

public abstract class NativeAdAdapter extends RecyclerView.Adapter {
    private static final int TYPE_NORMAL = 0;
    /**
     * Returned for ad rows; getDefaultViewType must return some other value, or content rows would
     * be built as ads.
     */
    private static final int TYPE_NATIVE_AD = 1;


    public abstract int getDataCount();

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    /**
     * Receives the data index already mapped by toDataPosition, not the list position.
     */
    public abstract void bindItem(RecyclerView.ViewHolder holder, int position);

    public final BaseActivity activity;
    // This flag is used to activate small-sized ads in native ad view..
    public final boolean useSmallAd;
    public final int adInterval;

    /**
     * For use normal-sized Native Ads.
     */
    public NativeAdAdapter(BaseActivity activity, int adInterval) {
        this.activity = activity;
        this.adInterval = adInterval;
        useSmallAd = false;
    }

    /**
     * Counts every (adInterval+1)th list position before absolutePosition as an ad and subtracts
     * that count. With adInterval 3, positions 0-2 are data and 3 is an ad, so position 5 maps to
     * data index 4; an ad position maps to the next data item's index.
     */
    public final int toDataPosition(int absolutePosition) {
        if (adInterval == 0) {
            return absolutePosition;
        }
        int counter = 0;
        int offset = 0;
        for (int i = 0; i < absolutePosition; i++) {
            if (counter == adInterval) {
                offset++;
                counter = 0;
                continue;
            } else {
                counter++;
            }
        }
        return absolutePosition - offset;
    }

    public int getDefaultViewType() {
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        int count = getDataCount();
        if (adInterval == 0) {
            return count;
        }
        int offset = 0;
        int adCount = 0;

        for (int i = 0; i < count; i++) {
            if (offset == adInterval) {
                adCount++;
                offset = 0;
            }
            offset++;
        }


        // A full run at the end also gets a trailing ad: with adInterval 3, 10 items give 13 rows,
        // 6 items give 8 and 3 items give 4.
        if (offset == adInterval) {
            adCount++;
        }

        return count + adCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (adInterval == 0) {
            return getDefaultViewType();
        }
        // Rebuilt from getDataCount on every call, so each call takes time linear in the data
        // count. Each ad sits at its data index plus the ads already placed: with adInterval 3, at
        // 3, 7 and 11.
        List<Integer> specialPositions = new ArrayList<>();
        int offset = 0;
        for (int i = 0; i < getDataCount(); i++) {
            if (offset == adInterval) {
                specialPositions.add(i + specialPositions.size());
                offset = 0;
            }
            offset++;
        }
        if (offset == adInterval) {
            specialPositions.add(getDataCount() + specialPositions.size());
        }

        if (specialPositions.contains(position)) {
            return TYPE_NATIVE_AD;
        }
        return getDefaultViewType();


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Ad rows are not bound here; their content is requested once, when the holder is created.
        if (getItemViewType(holder.getAdapterPosition()) != TYPE_NATIVE_AD) {
            bindItem(holder, toDataPosition(holder.getAdapterPosition()));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Ad holders get their content once, by handing their card to the activity's nativeAd or
        // nativeAdSmall method.
        if (viewType == TYPE_NATIVE_AD) {


            AdViewHolder adHolder;

            if (useSmallAd) {
                adHolder = new AdViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(LayoutIds.nativeAdSmall, parent, false)
                );


                activity.nativeAdSmall(adHolder.cardView);

            } else {


                adHolder = new AdViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(LayoutIds.nativeAd, parent, false)
                );

                activity.nativeAd(adHolder.cardView);
            }
            return adHolder;
        }
        return createItemViewHolder(parent, viewType);
    }

    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(ViewIds.adCard);
        }
    }
}
