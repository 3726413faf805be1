/*
 * Shows up to three plan rows, drawing the row at selectedIndex with active backgrounds and a
 * check mark and the others unchecked. Each row's period picks its labels: one month, six months
 * with the savings line, or null for a one-time product's lifetime texts. BillingFragment sets the
 * fields directly before attaching the adapter. Taps go through PlanClickListener, which updates
 * selectedIndex and redraws the list.
 */
package app.actions;

import app.ui.binding.ItemProductPaymentBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.movietrailers.R;

import java.util.ArrayList;

public final class PlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public ArrayList items;
	public ScreenRef listener;
	public Context context;
	public String savingsLabel;
	public int selectedIndex;

	// Shows at most three plans.
	@Override
	public final int getItemCount() {
		// Null or empty gives 0, five items give 3 and two give 2, so rows past the third are
		// never bound.
		ArrayList resultList = items;
		if (resultList == null || resultList.isEmpty() || resultList.size() > 3) {
			if (resultList != null && resultList.size() > 3) {
				return 3;
			}
			return 0;
		}
		return resultList.size();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int index) {
		Context context1 = context;
		// The cast holds because onCreateViewHolder only creates PlanViewHolder instances.
		PlanViewHolder holder = (PlanViewHolder) baseHolder;
		SubscriptionItem item = (SubscriptionItem) items.get(index);
		ItemProductPaymentBinding binding = holder.binding;
		// Each bind attaches a new listener carrying this row's index and item, so a reused holder
		// reports its current row.
		holder.itemView.setOnClickListener(new PlanClickListener(this, index, item, 0));
		if (selectedIndex == index) {
			((ItemProductPaymentBinding) holder.binding).getRoot().setBackgroundResource(R.drawable.back_item_active);
			((ItemProductPaymentBinding) holder.binding).layoutTop.setBackgroundResource(R.drawable.back_top_active);
			((ItemProductPaymentBinding) holder.binding).imageView.setBackgroundResource(R.drawable.chk);
		} else {
			((ItemProductPaymentBinding) holder.binding).getRoot().setBackgroundResource(R.drawable.back_item);
			((ItemProductPaymentBinding) holder.binding).layoutTop.setBackgroundResource(R.drawable.back_top);
			((ItemProductPaymentBinding) holder.binding).imageView.setBackgroundResource(R.drawable.unchk);
		}
		// Holders are reused, so the savings line shows only where the six-month case sets it.
		((ItemProductPaymentBinding) holder.binding).layoutBottom.setVisibility(View.GONE);
		// A null period marks a one-time product. Periods other than P6M and P1M leave the two
		// texts as they were.
		String itemPeriod = item.period;
		if (itemPeriod != null) {
			switch (itemPeriod) {
				case "P6M":
					{
						// The save string is formatted with savingsLabel, and the percent string
						// is appended after it.
						String savingsText = context1.getString(R.string.subscription_subtitle_save_, savingsLabel) + context1.getString(R.string.subscription_save_percent);
						((ItemProductPaymentBinding) holder.binding).textView4.setText(context1.getString(R.string.subscription_period_biannual));
						((ItemProductPaymentBinding) holder.binding).textView3.setText(context1.getString(R.string.subscription_period_biannual));
						((ItemProductPaymentBinding) holder.binding).layoutBottom.setVisibility(View.VISIBLE);
						((ItemProductPaymentBinding) holder.binding).textView2.setText(savingsText);
					}
					break;
				case "P1M":
					((ItemProductPaymentBinding) holder.binding).textView4.setText(context1.getString(R.string.subscription_period_monthly));
					((ItemProductPaymentBinding) holder.binding).textView3.setText(context1.getString(R.string.subscription_period_monthly));
					break;
			}
		} else {
			((ItemProductPaymentBinding) holder.binding).textView4.setText(context1.getString(R.string.subscription_period_lifetime));
			((ItemProductPaymentBinding) holder.binding).textView3.setText(context1.getString(R.string.subscription_lifetime_subtitle));
		}
		ItemProductPaymentBinding binding2 = holder.binding;
		// Shows the store's formatted price as given.
		binding2.textView1.setText((CharSequence) item.price);
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The binding's root becomes the holder's view. The binding is kept for later binds.
		ItemProductPaymentBinding binding = (ItemProductPaymentBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_product_payment, parent, false);
		PlanViewHolder holder = new PlanViewHolder(binding.getRoot());

		holder.binding = binding;
		return holder;
	}
}
