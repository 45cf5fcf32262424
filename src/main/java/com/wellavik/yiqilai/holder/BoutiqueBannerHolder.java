/*
 * Builds and fills one boutique product banner page. createView inflates the layout and caches its
 * child views in fields, and bindView then fills those views from a BoutiqueBanner, so createView
 * must run first on the same instance. The price shown depends on the login state read from
 * UserManager at bind time: logged-out users see the market price, and everyone else sees the sale
 * price plus the market price struck through. Tapping the whole page or the buy button opens
 * ProductActivity with the banner's goods, station and center ids.
 */
package com.wellavik.yiqilai.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cengalabs.flatui.views.FlatButton;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.manage.event.UserEvent;
import com.wellavik.yiqilai.data.model.BoutiqueBanner;
import com.wellavik.yiqilai.product.ProductActivity;
import com.wellavik.yiqilai.utils.SpanUtils;

import java.text.DecimalFormat;

import unnamed.ImageLoader;
import unnamed.UserManager;
import unnamed.ViewHolder;

public class BoutiqueBannerHolder implements ViewHolder<BoutiqueBanner> {
    private final ImageLoader imageLoader;

    /**
     * Kept so bindView can attach the page-wide click listener.
     */
    private View rootView;

    private SimpleDraweeView imageView;
    private TextView titleView;
    private TextView priceView;
    private TextView oldPriceView;
    private FlatButton buyButton;

    public BoutiqueBannerHolder(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Override
    public View createView(Context context) {
        // Inflated with a null parent, so the layout params on the XML root are not applied at
        // this point.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_boutique, null);

        imageView = (SimpleDraweeView) rootView.findViewById(R.id.boutique_image);
        titleView = (TextView) rootView.findViewById(R.id.boutique_title);
        priceView = (TextView) rootView.findViewById(R.id.boutique_price);
        oldPriceView = (TextView) rootView.findViewById(R.id.boutique_price_old);
        buyButton = (FlatButton) rootView.findViewById(R.id.boutique_buy_btn);
        return rootView;
    }

    @Override
    public void bindView(final Context context, int position, final BoutiqueBanner banner) {
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductActivity.start(banner.getGoodsId(), banner.getStationId(), banner.getCenterId(), context);
            }
        });
        titleView.setText(banner.getMallGoodsName());
        // The ".00" pattern always gives two decimals and drops a leading zero: 12.5 formats as
        // "12.50" and 0.5 as ".50".
        DecimalFormat decimalFormat = new DecimalFormat(".00");
        // Only the logged-out status takes the first branch, and every other status shows the sale
        // price.
        if (UserManager.getInstance().getUserStatus() == UserEvent.UserStatus.USER_STATUS_UNLOGIN) {
            //未登录
            priceView.setText("￥" + decimalFormat.format(banner.getMarketPrice()));
        } else {
            //已登录
            priceView.setText("￥" + decimalFormat.format(banner.getSalePrice()));
            // The struck-through market price is set only in this branch; the logged-out branch
            // leaves oldPriceView as it was.
            oldPriceView.setText(SpanUtils.strikethrough("￥" + decimalFormat.format(banner.getMarketPrice())));
        }
        // Goes to the same target as the page click, so the button and the rest of the page open
        // the same product.
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductActivity.start(banner.getGoodsId(), banner.getStationId(), banner.getCenterId(), context);
            }
        });
        imageLoader.display(imageView, banner.getGoodsPic(), null);
    }

}
