package app.actions;

import app.ui.binding.PlayerBaseBinding;

import C0.A_2;
import C0.C_2;
import C0.W_2;
import C0.s_2;
import C0.u_2;
import C0.w_2;
import C0.x_2;
import C0.y_2;
import C0.z_2;

import E2.k_2;
import E2.l_2;
import E2.m_2;
import E2.n_2;
import E2.o_2;

import J0.K;
import J0.f0_2;
import J0.k0_2;
import J0.p_2;

import T0.d0_2;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Pair;

import com.belnebex.movietrailers.R;
import com.belnebex.movietrailers.base.MyApplication;

import app.movietrailer.AuthHost;
import app.movietrailer.BaseFragment;

import h.h_2;

import purchases.BillingProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import v5.F_2;
import v5.H_2;
import v5.X_2;

/**
 * Plays the bundled trailer and lists purchasable plans built from the application's pending
 * products.
 */
public class TrailerFragment extends BaseFragment<PlayerBaseBinding, BillingReceiver> implements AuthHost {
	public SubscriptionItem selectedItem;
	public purchases.BillingClient billingClient;
	public final ArrayList items = new ArrayList();
	public J0.E_2 player;
	public String savingsPercent = "0";

	/**
	 * F and G differ only in the flag passed to F1. Setup ends the same way G does.
	 */
	@Override
	public final void F() {
		this.Z = true;
		J0.E_2 player = this.player;
		Objects.requireNonNull(player);
		player.I1();
		player.F1(1, false);
	}

	@Override
	public final void G() {
		this.Z = true;
		J0.E_2 player = this.player;
		Objects.requireNonNull(player);
		player.I1();
		player.F1(1, true);
	}

	@Override
	public final int getLayoutResId() { return R.layout.player_base; }

	@Override
	public final void setUpPlayerAndPlans() {
		// The view model is created once and kept across repeated setup calls.
		if (viewModel == null) {
			h_2 activity = this.activity;
			viewModel = new BillingReceiver(activity, this);
		}
		((PlayerBaseBinding) binding).getClass();
		h_2 activity = this.activity;
		MyApplication mApp = (MyApplication) activity.getApplication();

		ArrayList<o_2> list = mApp.pendingItems;
		if (!list.isEmpty()) {
			Iterator<o_2> productDetailsIterator = list.iterator();
			while (productDetailsIterator.hasNext()) {
				o_2 productDetails = productDetailsIterator.next();
				String type = productDetails.d;
				k_2 pricingInfo;
				// A one-time product yields one item priced from a(). Any other type yields one
				// item per offer.
				if (type.equals("inapp")) {
					SubscriptionItem si = new SubscriptionItem();
					si.productId = productDetails.d;
					si.product = productDetails;
					pricingInfo = productDetails.a();
					Objects.requireNonNull(pricingInfo);
					si.price = pricingInfo.a;
					items.add(si);
				}
				else {
					m_2 offerPricing;
					// These defaults keep the savings defined when no monthly or six-month phase
					// exists: 6 - 6 gives 0%.
					long SixMonths = 6;
					long Month = 1;
					Iterator<n_2> offerDetailsIterator = productDetails.h.iterator();
					while (offerDetailsIterator.hasNext()) {
						n_2 offerDetails = offerDetailsIterator.next();
						SubscriptionItem si = new SubscriptionItem();
						si.productId = productDetails.d;
						offerPricing = offerDetails.b;
						si.offerId = offerDetails.a;
						si.product = productDetails;
						List<l_2> phases = offerPricing.a;
						// Only the first pricing phase of each offer is read.
						si.period = phases.get(0).c;
						si.price = phases.get(0).a;
						items.add(si);
						String period = phases.get(0).c;
						period.getClass();
						// If several offers share a period, the last one seen sets the amount.
						switch (period) {
							case "P1M":
								Month = phases.get(0).b;
								break;
							case "P6M":
								SixMonths = phases.get(0).b;
								break;
						}
					}
					// Example: monthly 10 and six-month 48 give 60 - 48 = 12, and 12 * 100 / 60 =
					// 20. Integer division truncates. Each subscription product overwrites the
					// previous percentage.
					long MonthInSix = Month * 6;
					long startSavings = MonthInSix - SixMonths;
					long savings = startSavings * 100 / MonthInSix;
					this.savingsPercent = Long.toString(savings);
				}
			}
		}
		billingClient = BillingProvider.get().build();
		// With no items there is no plan list and no action-button handler. Otherwise the first
		// item starts selected.
		if (!items.isEmpty()) {
			this.selectedItem = (SubscriptionItem) items.get(0);
			MyApplication myApp = (MyApplication) this.activity.getApplication();
			ScreenRef screenRef = new ScreenRef(this);
			Objects.requireNonNull(myApp);
			// The application keeps a reference to this fragment through the ScreenRef.
			myApp.billingDelegate = screenRef;
			PlanAdapter planAdapter = new PlanAdapter();
			h_2 appContext = this.activity;
			ScreenRef screenRef2 = new ScreenRef(this);
			String str = this.savingsPercent;
			ArrayList empty = new ArrayList();
			planAdapter.selectedIndex = 0;
			planAdapter.context = appContext;
			planAdapter.listener = screenRef2;
			planAdapter.items = items;
			planAdapter.savingsLabel = str;
			((PlayerBaseBinding) binding).episodeRecycler.setAdapter(planAdapter);
			((PlayerBaseBinding) binding).actionButton.setOnClickListener(new ClickHandler(this, 2));
		}
		((PlayerBaseBinding) binding).thumbnailImage.setOnClickListener(new ClickHandler(this, 0));
		// Builds an android.resource URI that points at the packaged raw trailer.
		Uri resContentUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + activity.getPackageName() + "/" + R.raw.trailer);
		p_2 builder = new p_2(activity);
		F0.a_2.j(!builder.s);
		builder.s = true;
		J0.E_2 player = this.player = new J0.E_2(builder);
		((PlayerBaseBinding) binding).playerView.setPlayer(player);
		((PlayerBaseBinding) binding).playerView.setUseController(false);
		u_2 upstreamFactory = new u_2();
		F_2 adsLoaderProvider = H_2.b;
		X_2 drmConfiguration = X_2.e;
		List empty = Collections.emptyList();
		X_2 subtitleConfigurations = X_2.e;
		x_2 dataSourceFactory = new x_2();
		A_2 loadControl = A_2.a;
		z_2 resContent = null;
		if (resContentUri != null) {
			resContent = new z_2(resContentUri, null, null, empty, subtitleConfigurations, -9223372036854775807L);
		}
		C_2 media = new C_2(
				"",
				new w_2(upstreamFactory),
				resContent,
				new y_2(dataSourceFactory),
				C0.F_2.B,
				loadControl
		);
		// Put the trailer into the player's playlist.
		player = this.player;
		ArrayList playlist = player.M;
		X_2 mediaItems = H_2.I(media);
		player.I1();
		ArrayList mediaSources = new ArrayList();
		// Each media item is turned into a source before it is handed to the playlist.
		for (int i = 0; i < mediaItems.d; i++) {
			mediaSources.add(player.O.d((C_2) mediaItems.get(i)));
		}
		K internalPlayer = player.I;
		player.I1();
		// insertIndex equals the playlist size, so new sources are appended at the end.
		int insertIndex = Math.min(Integer.MAX_VALUE, playlist.size());
		// An empty playlist is set up with message 17. A non-empty one gets the sources appended
		// with message 18.
		if (playlist.isEmpty()) {
			boolean resetStartPosition = player.D0 == -1;
			player.I1();
			int startWindowIndex = player.n1(player.C0_3);
			long startPositionMs = player.j1();
			player.e0++;
			if (!playlist.isEmpty()) {
				int size = playlist.size();
				for (int i = size - 1; i >= 0; --i) {
					playlist.remove(i);
				}
				d0_2 oldShuffleOrder = player.i0;
				int[] shuffled = oldShuffleOrder.b;
				int[] newShuffled = new int[shuffled.length - size];
				int removedCount = 0;
				for (int i = 0; i < shuffled.length; i++) {
					int index = shuffled[i];
					if (index >= 0 && index < size) {
						removedCount++;
					} else {
						int target = i - removedCount;
						if (index >= 0) {
							index -= size;
						}
						newShuffled[target] = index;
					}
				}
				long nextLong = oldShuffleOrder.a.nextLong();
				Random random = new Random(nextLong);
				player.i0 = new d0_2(newShuffled, random);
			}
			ArrayList mediaSourceHolders = player.b1(mediaSources, 0);
			k0_2 newTimeline = new k0_2(playlist, player.i0);
			boolean timelineEmpty = newTimeline.p();
			int windowCount = newTimeline.d;
			if (!timelineEmpty && -1 >= windowCount) {
				throw new s_2();
			}
			if (resetStartPosition) {
				startWindowIndex = newTimeline.a(player.d0);
				startPositionMs = -9223372036854775807L;
			}
			f0_2 newPlaybackInfo = player.t1(player.C0_3, newTimeline, player.u1(newTimeline, startWindowIndex, startPositionMs));
			int newPlaybackState2 = newPlaybackInfo.e;
			// State 1 is kept. Otherwise the state becomes 2 when the start index lies inside a
			// non-empty timeline, and 4 if not.
			if (startWindowIndex != -1 && newPlaybackState2 != 1) {
				if (!newTimeline.p() && startWindowIndex < windowCount) {
					newPlaybackState2 = 2;
				} else {
					newPlaybackState2 = 4;
				}
			}
			f0_2 f0_2Var = newPlaybackInfo.g(newPlaybackState2);
			// States 1 and 4 also get a(false) applied.
			if (newPlaybackState2 == 1 || newPlaybackState2 == 4) {
				f0_2Var = f0_2Var.a(false);
			}
			long setPlaylistItems = F0.E_2.G(startPositionMs);
			d0_2 shuffleOrder = player.i0;
			// Message 17 carries the holders, the shuffle order, the start index and the converted
			// start position.
			internalPlayer.E.a(17, new J0.H_2(mediaSourceHolders, shuffleOrder, startWindowIndex, setPlaylistItems)).b();
			player.G1(f0_2Var, 0, !player.C0_3.b.a.equals(f0_2Var.b.a) && !player.C0_3.a.p(), 4, player.k1(f0_2Var), -1, false);
		} else {
			f0_2 playbackInfo = player.C0_3;
			C0.X_2 oldTimeline = playbackInfo.a;
			player.e0++;
			ArrayList mediaSourceHolders = player.b1(mediaSources, insertIndex);
			k0_2 newTimeline = new k0_2(playlist, player.i0);
			int currentWindowIndex = player.n1(playbackInfo);
			long contentPositionMs = player.f1(playbackInfo);
			Pair periodPosition;
			// When both timelines have content, the current period is kept if it still exists.
			// Otherwise K.Q picks a replacement window, or -1 when none is found.
			if (!oldTimeline.p() && !newTimeline.p()) {
				periodPosition = oldTimeline.i((W_2) player.a_3, player.L, currentWindowIndex, F0.E_2.G(contentPositionMs));
				Object periodUid = periodPosition.first;
				if (newTimeline.b(periodUid) == -1) {
					int newWindowIndex = K.Q((W_2) player.a_3, player.L, player.c0, player.d0, periodUid, oldTimeline, newTimeline);
					if (newWindowIndex != -1) {
						W_2 window = (W_2) player.a_3;
						newTimeline.m(newWindowIndex, window, 0L);
						periodPosition = player.u1(newTimeline, newWindowIndex, F0.E_2.R(window.l));
					} else {
						periodPosition = player.u1(newTimeline, -1, -9223372036854775807L);
					}
				}
			} else {
				// The position resets to -1 only when the timeline went from non-empty to empty.
				boolean becameEmpty = !oldTimeline.p() && newTimeline.p();
				periodPosition = player.u1(newTimeline, becameEmpty ? -1 : currentWindowIndex, becameEmpty ? -9223372036854775807L : contentPositionMs);
			}
			f0_2 newPlaybackInfo = player.t1(playbackInfo, newTimeline, periodPosition);
			d0_2 shuffleOrder = player.i0;
			F0.z_2 handler = internalPlayer.E;
			J0.H_2 addOperation = new J0.H_2(mediaSourceHolders, shuffleOrder, -1, -9223372036854775807L);
			F0.y_2 message = F0.z_2.b();
			// The insert index travels as the message's first integer argument, and the add
			// operation as its object.
			message.a = handler.a.obtainMessage(18, insertIndex, 0, addOperation);
			message.b();
			player.G1(newPlaybackInfo, 0, false, 5, -9223372036854775807L, -1, false);
		}
		this.player.B1(1);
		this.player.w1();
		player = this.player;
		Objects.requireNonNull(player);
		player.I1();
		player.F1(1, true);
		((PlayerBaseBinding) binding).playerContainer.setOnClickListener(new ClickHandler(this, 1));
	}
}
