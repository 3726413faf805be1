// Library code that src/main/java/app/actions/BillingFragment.java carried in the first commit (inlined, or merged in by R8), moved
// here verbatim when the class was pointed at the library's public API or its dead branches
// were dropped. The real library brings this code; this file is not compiled.

// lines 5-26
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

// lines 47-51
import java.util.Random;

import v5.F_2;
import v5.H_2;
import v5.X_2;

// lines 68-70
	public final void F() {
		this.Z = true;
		J0.E_2 player = this.player;

// lines 72-73
		player.I1();
		player.F1(1, false);

// lines 77-79
	public final void G() {
		this.Z = true;
		J0.E_2 player = this.player;

// lines 81-82
		player.I1();
		player.F1(1, true);

// lines 184-187
		p_2 builder = new p_2(activity);
		F0.a_2.j(!builder.s);
		builder.s = true;
		J0.E_2 player = this.player = new J0.E_2(builder);

// lines 190-208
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

// lines 210-330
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

// lines 333-334
		player.I1();
		player.F1(1, true);
