/*
 * Fills a ranking table in a RecyclerView whose first row is a bold header and whose other rows
 * each show a user's name, money and subscribers. Rows for other users are inflated by shares of
 * the totals set through setTotalSubscribersAndMoney, while the row marked as the player shows its
 * own values unchanged. A tap reports the row's layout position to the ClickListener and then
 * rebinds every row.
 */
package neither.tubetycoon.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import neither.tubetycoon.R;
import neither.tubetycoon.model.UserInfo;

public class UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ClickListener {
        void onClick(int pos);
    }

    private List<UserInfo> mData = new ArrayList<>();
    private ClickListener mCallback;
    /**
     * Read only at bind time; setTotalSubscribersAndMoney does not notify, so new totals appear
     * when rows are next bound.
     */
    private long mTotalSubscribers;
    private long mMoney;

    public UserAdapter() {
        super();
    }

    public void setCallback(ClickListener callback) {
        mCallback = callback;
    }

    public UserInfo getItem(int position) {
        return mData.size() > 0 ? mData.get(position) : null;
    }

    /**
     * The list is cleared without a removal notice, and each add that follows calls
     * notifyDataSetChanged, once per entry.
     */
    public void changeDataSet(List<UserInfo> newDatas) {
        if (newDatas != null) {
            mData.clear();
            for (UserInfo ci : newDatas) {
                add(ci);
            }
        }
    }

    public void addAll(List<UserInfo> datas) {
        if (datas != null) {
            mData.clear();
            mData.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void add(UserInfo ci) {
        mData.add(ci);
        // Redraws every row for a single append, so changeDataSet with a five-entry list redraws
        // five times.
        notifyDataSetChanged();
    }

    public void add(UserInfo ci, int position) {
        mData.add(position, ci);
        notifyItemInserted(position);
    }

    public void setTotalSubscribersAndMoney(long totalSubscriber, long money) {
        mTotalSubscribers = totalSubscriber;
        mMoney = money;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_info, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        UserInfo ci = getItem(position);
        ((UserViewHolder) holder).bind(ci, position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class UserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvName, tvMoney, tvSubscriber;
        Context mContext;

        public UserViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvMoney = itemView.findViewById(R.id.tvMoney);
            tvSubscriber = itemView.findViewById(R.id.tvTotalSubscriber);
            // decimal is declared below the constructor but is a field of the holder, assigned
            // here once and used by every bind.
            decimal = new DecimalFormat("#,###");
            mContext = itemView.getContext();
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mCallback != null) {
                int pos = getLayoutPosition();
                mCallback.onClick(pos);
                // Rebinding every row lets any state the callback changed show at once.
                notifyDataSetChanged();
            }
        }

        DecimalFormat decimal;

        public void bind(UserInfo item, int position) {

            // Row 0 is always the header: the entry at index 0 is not shown, and its data is
            // ignored.
            if (position == 0) {
                tvName.setText(R.string.name);
                tvMoney.setText(R.string.total_money);
                tvSubscriber.setText(R.string.total_subscribers);
                tvName.setTypeface(null, Typeface.BOLD);
                tvMoney.setTypeface(null, Typeface.BOLD);
                tvSubscriber.setTypeface(null, Typeface.BOLD);
            } else {
                // Both branches set all three typefaces because a recycled holder keeps the bold
                // style from a header or player row.
                if (item.isMe()) {
                    tvName.setTypeface(null, Typeface.BOLD);
                    tvMoney.setTypeface(null, Typeface.BOLD);
                    tvSubscriber.setTypeface(null, Typeface.BOLD);
                } else {
                    tvName.setTypeface(null, Typeface.NORMAL);
                    tvMoney.setTypeface(null, Typeface.NORMAL);
                    tvSubscriber.setTypeface(null, Typeface.NORMAL);
                }

                tvName.setText(item.getmName());
                if (item.isMe()) {
                    tvMoney.setText(decimal.format(item.getmMoneyEarned()) + " $");
                    tvSubscriber.setText(decimal.format(item.getmTotalSubscriber()));
                } else {
                    // Integer division on the long totals: with mMoney at 1000, 1000 / 111 adds 9,
                    // and with mTotalSubscribers at 500 the next line adds 500 / 123 = 4.
                    tvMoney.setText(decimal.format(item.getmMoneyEarned() + mMoney / 111) + " $");
                    tvSubscriber.setText(decimal.format(item.getmTotalSubscriber() + mTotalSubscribers / 123));
                }
            }
        }
    }

}
