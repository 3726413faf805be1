/*
 * Builds the plan-purchase screen. In setupViews it turns the product details held by the
 * application into SubscriptionItem rows and works out a six-month savings percentage. It hands
 * both to a PlanAdapter in the plan list and starts a looping trailer video. The first row starts
 * selected, and PlanClickListener later writes a tapped row back into selectedItem through a
 * ScreenRef. The player is created only in setupViews, and onPause and onResume dereference it, so
 * setupViews must have run before either of them.
 */
package app.actions;

import app.ui.binding.FragmentBillingBinding;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;

import android.content.ContentResolver;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.belnebex.movietrailers.R;
import com.belnebex.movietrailers.base.MyApplication;

import app.movietrailer.AuthHost;
import app.movietrailer.BaseFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class BillingFragment extends BaseFragment<FragmentBillingBinding, BillingViewModel> implements AuthHost {
	/**
	 * Chosen plan. It is set to the first row in setupViews and replaced by PlanClickListener when
	 * a row is tapped.
	 */
	public SubscriptionItem selectedItem;
	public BillingClient billingClient;
	/**
	 * Holds SubscriptionItem rows. The same list object is given to PlanAdapter, so rows added
	 * here are the rows it shows.
	 */
	public final ArrayList items = new ArrayList();
	public ExoPlayer player;
	/**
	 * Whole-number percentage as text for the six-month row. It stays "0" when no subscription
	 * product is pending.
	 */
	public String savingsPercent = "0";

	/**
	 * onPause and onResume differ only in the play-when-ready flag. Setup ends the same way onResume
	 * does.
	 */
	@Override
	public final void onPause() {
		super.onPause();
		ExoPlayer player = this.player;
		Objects.requireNonNull(player);
		player.setPlayWhenReady(false);
	}

	@Override
	public final void onResume() {
		super.onResume();
		ExoPlayer player = this.player;
		Objects.requireNonNull(player);
		player.setPlayWhenReady(true);
	}

	@Override
	public final int getLayoutId() { return R.layout.fragment_billing; }

	@Override
	public final void setupViews() {
		// Created lazily, so a view model that already exists is reused.
		if (viewModel == null) {
			AppCompatActivity activity = this.hostActivity;
			viewModel = new BillingViewModel(activity, this);
		}
		binding.getClass();
		AppCompatActivity activity = this.hostActivity;
		MyApplication mApp = (MyApplication) activity.getApplication();

		ArrayList<ProductDetails> list = mApp.getPendingItems();
		if (!list.isEmpty()) {
			Iterator<ProductDetails> productDetailsIterator = list.iterator();
			while (productDetailsIterator.hasNext()) {
				ProductDetails productDetails = productDetailsIterator.next();
				String type = productDetails.getProductType();
				ProductDetails.OneTimePurchaseOfferDetails pricingInfo;
				// A one-time product yields one item priced from its one-time offer. Any other type yields one
				// item per offer.
				if (type.equals("inapp")) {
					SubscriptionItem si = new SubscriptionItem();
					si.productId = productDetails.getProductId();
					si.product = productDetails;
					pricingInfo = productDetails.getOneTimePurchaseOfferDetails();
					Objects.requireNonNull(pricingInfo);
					si.price = pricingInfo.getFormattedPrice();
					items.add(si);
				}
				else {
					ProductDetails.PricingPhases offerPricing;
					// These defaults keep the divisor nonzero: with no matching offer, 6 - 1 * 6
					// gives 0 saved and a result of "0".
					long sixMonthPrice = 6;
					long monthPrice = 1;
					Iterator<ProductDetails.SubscriptionOfferDetails> offerDetailsIterator = productDetails.getSubscriptionOfferDetails().iterator();
					while (offerDetailsIterator.hasNext()) {
						ProductDetails.SubscriptionOfferDetails offerDetails = offerDetailsIterator.next();
						SubscriptionItem si = new SubscriptionItem();
						si.productId = productDetails.getProductId();
						offerPricing = offerDetails.getPricingPhases();
						// The purchase flow needs the offer's token, so that is what is kept.
						si.offerId = offerDetails.getOfferToken();
						si.product = productDetails;
						List<ProductDetails.PricingPhase> phases = offerPricing.getPricingPhaseList();
						// The first pricing phase of each offer supplies the period and price
						// shown for its row.
						si.period = phases.get(0).getBillingPeriod();
						si.price = phases.get(0).getFormattedPrice();
						items.add(si);
						String period = phases.get(0).getBillingPeriod();
						period.getClass();
						// Only one-month and six-month periods feed the savings figure; offers
						// with other periods are listed but not counted.
						switch (period) {
							case "P1M":
								monthPrice = phases.get(0).getPriceAmountMicros();
								break;
							case "P6M":
								sixMonthPrice = phases.get(0).getPriceAmountMicros();
								break;
						}
					}
					// Example in micros: monthly 4,990,000 and six-month 24,990,000 give
					// 29,940,000 at the monthly rate and 4,950,000 saved. Then 495,000,000 /
					// 29,940,000 = 16, because integer division drops the fraction. Each
					// subscription product overwrites the value, so the last one wins.
					long sixMonthsAtMonthlyPrice = monthPrice * 6;
					long saved = sixMonthsAtMonthlyPrice - sixMonthPrice;
					long savings = saved * 100 / sixMonthsAtMonthlyPrice;
					this.savingsPercent = Long.toString(savings);
				}
			}
		}
		// The screen uses the application's client; a second client would need its own listener.
		billingClient = mApp.billingClient;
		// With no rows, the list gets no adapter and the action button gets no listener; the close
		// button and trailer are still set up.
		if (!items.isEmpty()) {
			// The first row is preselected, matching the selectedIndex of 0 given to the adapter
			// below.
			this.selectedItem = (SubscriptionItem) items.get(0);
			MyApplication myApp = (MyApplication) this.hostActivity.getApplication();
			ScreenRef screenRef = new ScreenRef(this);
			Objects.requireNonNull(myApp);
			// Registers this screen with the application through a ScreenRef wrapper.
			myApp.setBillingDelegate(screenRef);
			PlanAdapter planAdapter = new PlanAdapter();
			AppCompatActivity appContext = this.hostActivity;
			ScreenRef screenRef2 = new ScreenRef(this);
			String str = this.savingsPercent;
			ArrayList empty = new ArrayList();
			planAdapter.selectedIndex = 0;
			planAdapter.context = appContext;
			planAdapter.listener = screenRef2;
			planAdapter.items = items;
			planAdapter.savingsLabel = str;
			binding.planRecycler.setAdapter(planAdapter);
			binding.actionButton.setOnClickListener(new ClickHandler(this, 2));
		}
		binding.closeButton.setOnClickListener(new ClickHandler(this, 0));
		// Addresses the bundled trailer as an android.resource URI built from the package name and
		// the raw resource id.
		Uri resContentUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + activity.getPackageName() + "/" + R.raw.trailer);
		ExoPlayer player = this.player = new ExoPlayer.Builder(activity).build();
		binding.playerView.setPlayer(player);
		binding.playerView.setUseController(false);
		MediaItem media = MediaItem.fromUri(resContentUri);
		// Put the trailer into the player's playlist.
		player.addMediaItem(media);
		// Loops the one trailer; prepare starts loading it, and play-when-ready begins playback
		// once it can.
		this.player.setRepeatMode(Player.REPEAT_MODE_ONE);
		this.player.prepare();
		player = this.player;
		Objects.requireNonNull(player);
		player.setPlayWhenReady(true);

		binding.playerContainer.setOnClickListener(new ClickHandler(this, 1));
	}
}
