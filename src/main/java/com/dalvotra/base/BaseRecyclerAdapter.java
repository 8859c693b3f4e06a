package com.dalvotra.base;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Every holder must be a BaseViewHolder, because onBindViewHolder casts to it.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter {


    protected Context mContext;
    protected LayoutInflater mInflater;
    protected OnRecyclerItemClickListener mClickListener;
    protected OnRecyclerItemLongClickListener mLongClickListener;
    protected int mBindRecyclerId;

    public BaseRecyclerAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }



    protected abstract BaseViewHolder onCreateGeneralHolder(ViewGroup parent, int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateGeneralHolder(parent, viewType);
    }


    protected abstract void onBindGeneralHolder(BaseViewHolder holder, int position);


    private int mDefaultDuration = 300;
    private Interpolator mDefaultInterpolator = new LinearInterpolator();

    /**
     * get animators but the default is translationY animator.
     * you can override this to customize it.
     *
     * @param view will be animation view
     * @return animator list.
     */
    protected Animator[] getAnimators(View view) {
        // Starts one measured item height below and slides up to 0. An unmeasured view has height
        // 0 and does not move.
        return new Animator[]{
                ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0)
        };
    }


    /**
     * get animators interpolator but the default is linearInterpolator.
     * you can override this to customize it.
     *
     * @return interpolator
     */
    protected Interpolator getInterpolator() {
        return mDefaultInterpolator;
    }

    /**
     * get animators duration but default is 300.
     * you can override this to customize it.
     *
     * @return duration
     */
    protected int getDuration() {
        return mDefaultDuration;
    }

    /**
     * whether need add item scroll animation.
     * you can override this to customize it.
     *
     * @return true show anim.
     */
    protected boolean needItemScrollAnim() {
        return true;
    }



    /**
     * Highest position animated so far. Starting at -1 lets position 0 animate on its first bind.
     */
    private int mLastPosition = -1;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindGeneralHolder((BaseViewHolder) holder, position);
        if (needItemScrollAnim()) {
            // Only positions past the last animated one slide in. A rebind at a lower position
            // resets the view so a recycled view keeps no leftover transform.
            if (position > mLastPosition) {
                Animator[] animators = getAnimators(holder.itemView);
                for (Animator anim : animators) {
                    anim.setDuration(getDuration()).start();
                    anim.setInterpolator(getInterpolator());
                }
                mLastPosition = position;
            } else {
                clear(holder.itemView);
            }
        }
    }


    /**
     * Both listener setters write the same mBindRecyclerId, so the later call wins.
     */
    public void setOnRecyclerItemClickListener(int bindRecyclerId , OnRecyclerItemClickListener listener) {
        this.mBindRecyclerId = bindRecyclerId;
        this.mClickListener = listener;
    }

    public void setOnRecyclerItemLongClickListener(int bindRecyclerId,
                                                   OnRecyclerItemLongClickListener listener) {
        this.mBindRecyclerId = bindRecyclerId;
        this.mLongClickListener = listener;
    }

    public interface OnRecyclerItemClickListener {
        void onRecyclerItemClick( int id, int position);
    }

    public interface OnRecyclerItemLongClickListener {
        void onRecyclerItemLongClick( int id, int position);
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        private View mConvertView;

        private SparseArray<View> mChildViews;

        public BaseViewHolder(View itemView) {
            super(itemView);
            this.mConvertView = itemView;
            mChildViews = new SparseArray<>();
        }

        /**
         *  find child view.
         * @param id resId of view.
         * @param <T> view type.
         * @return return child view which has same resId..
         */
        public <T extends View> T findViewById(int id) {
            // Lookups are cached per holder by resId. A miss that found null is searched again on
            // the next call.
            View view = mChildViews.get(id);
            if (view == null) {
                view = mConvertView.findViewById(id);
                mChildViews.put(id, view);
            }
            return (T) view;
        }

        public View getConvertView() {
            return mConvertView;
        }
    }


    private void clear(View v) {
        v.setAlpha(1);
        v.setScaleY(1);
        v.setScaleX(1);
        v.setTranslationY(0);
        v.setTranslationX(0);
        v.setRotation(0);
        v.setRotationY(0);
        v.setRotationX(0);
        // Integer division sets the pivot to the centre, e.g. 100x40 gives (50, 20).
        v.setPivotY(v.getMeasuredHeight() / 2);
        v.setPivotX(v.getMeasuredWidth() / 2);
        v.animate()
                .setInterpolator(null)
                .setStartDelay(0);
    }

}
