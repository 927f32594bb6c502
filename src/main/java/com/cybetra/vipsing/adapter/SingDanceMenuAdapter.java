/*
 * Drives a RecyclerView menu with two row layouts. Each SingDanceMenuModel's statusType picks one
 * of two holders: one shows star images and text by rank plus two buttons, the other shows a
 * challenge card with a lock, unlock animations and a finger hint. The base adapter asks
 * getViewType for a position, then getLayoutId and createHolder with that type, and bindHolder
 * hands the item and position to the holder's bindData. Both holders read flags such as unlocked
 * and completion from the model, and SingDanceTwoHolder also reads the adapter's menuList to pace
 * its animations.
 */
package com.cybetra.vipsing.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.modle.SingDanceMenuModel;
import com.github.penfeizhou.animation.apng.APNGDrawable;

import app.common.core.prefs.PreferenceStore;

import java.util.List;

public class SingDanceMenuAdapter extends RecyclerAdapter {
    /**
     * Holds the list reference handed to the base constructor; getViewType indexes it by adapter
     * position, so it must stay in step with the data the base adapter binds.
     */
    public List<SingDanceMenuModel> menuList;
    public OnMenuClickListener clickListener;

    @Override
    public void bindHolder(RecyclerViewHolder holder, int position, int itemViewType, boolean isItem) {
        // The position is passed through because SingDanceTwoHolder shows its lock views for every
        // row except position 0.
        holder.bind(data.get(position), position);
    }

    public SingDanceMenuAdapter(RecyclerView recyclerView, List list) {
        super(recyclerView, list);
        menuList = list;
    }

    @Override
    public RecyclerViewHolder createHolder(View view, int viewType) {
        // Type 0 maps to SingDanceHolder and any other type to SingDanceTwoHolder. This must match
        // the split in getLayoutId so that each holder's @BindView ids are found in the layout it
        // receives.
        if (viewType == 0){
            return new SingDanceHolder(view);
        }else {
            return new SingDanceTwoHolder(view);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        if (viewType == 0){
            return R.layout.item_singdance_menu;
        }else {
            return R.layout.item_singdance_menutwo;
        }
    }

    @Override
    public int resolveViewType(int position) {
        // Only statusType 0 yields type 0; every other value, negatives included, falls into type
        // 1. A position outside menuList throws IndexOutOfBoundsException.
        if (menuList.get(position).statusType == 0){
            return 0;
        }else {
            return 1;
        }
    }

    public interface OnMenuClickListener {
        void onMenuItemClick(SingDanceMenuModel model);

        /** 0 the learning report, 1 the child's works. */
        void openWebReport(int type);
    }

    public class SingDanceHolder extends RecyclerViewHolder {
        @BindView(R.id.iv_smd_bg)
        public ImageView iv_smd_bg;
        @BindView(R.id.iv_smd_start1)
        public ImageView iv_smd_start1;
        @BindView(R.id.iv_smd_start2)
        public ImageView iv_smd_start2;
        @BindView(R.id.iv_smd_start3)
        public ImageView iv_smd_start3;
        @BindView(R.id.tv_info)
        public TextView tv_info;
        @BindView(R.id.tv_sdm_mycreation)
        public TextView tv_sdm_mycreation;
        @BindView(R.id.iv_sdm_viewreport)
        public TextView iv_sdm_viewreport;
        @BindView(R.id.iv_finger_motion)
        public ImageView iv_finger_motion;


        public SingDanceHolder(View view) {
            super(view);
        }

        @Override
        public void bind(Object data) {
            SingDanceMenuModel model = (SingDanceMenuModel) data;
        }

        @Override
        public void bind(Object data, int position) {
            SingDanceMenuModel model = (SingDanceMenuModel) data;
            // Only ranks 2 and 3 change the star and background images, so for any other rank
            // these views keep what the layout or an earlier bind gave them.
            int  rank = model.rank;
            boolean isUnLocked = model.unlocked;
            // Unlocked rows get the active report background and an APNG drawable loaded from an
            // asset into the finger view. Locked rows get the other background and leave the
            // finger drawable as it was.
            if (isUnLocked){
                iv_sdm_viewreport.setBackgroundResource(R.mipmap.ic_viewreport);
                APNGDrawable drawable = APNGDrawable.fromAsset(iv_finger_motion.getContext(), "ic_finger_motion.png");
                iv_finger_motion.setImageDrawable(drawable);
            }else {
                iv_sdm_viewreport.setBackgroundResource(R.mipmap.ic_viewreport_ed);
            }

            // Rank 2 sets two star images on one background, and rank 3 sets all three on another
            // background with a different message. Both tests are independent ifs, but rank holds
            // a single value, so at most one of them runs.
            if (rank == 2){
                iv_smd_bg.setBackgroundResource(R.mipmap.ic_smd_bg0);
                iv_smd_start1.setBackgroundResource(R.mipmap.ic_smd_startled);
                iv_smd_start2.setBackgroundResource(R.mipmap.ic_smd_started);
                tv_info.setText("太棒了，继续努力哦！");
            }
            if (rank == 3){
                iv_smd_bg.setBackgroundResource(R.mipmap.ic_smd_bg1);
                iv_smd_start1.setBackgroundResource(R.mipmap.ic_smd_startled);
                iv_smd_start2.setBackgroundResource(R.mipmap.ic_smd_started);
                iv_smd_start3.setBackgroundResource(R.mipmap.ic_smd_startred);
                tv_info.setText("完美过关，你真棒！");
            }
           tv_sdm_mycreation.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   if (clickListener != null) clickListener.openWebReport(1);
               }
           });


           iv_sdm_viewreport.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   if (clickListener != null) clickListener.openWebReport(0);
               }
           });

        }
    }
    public class SingDanceTwoHolder extends RecyclerViewHolder{
        @BindView(R.id.iv_smd_bg)
        public ImageView iv_smd_bg;
        @BindView(R.id.tv_sdr_go)
        public TextView tv_sdr_go;
        @BindView(R.id.iv_smd_newvideo)
        public ImageView iv_smd_newvideo;
        @BindView(R.id.iv_smd_lock)
        public ImageView iv_smd_lock;
        @BindView(R.id.iv_smd_lock_bg)
        public ImageView iv_smd_lock_bg;
        @BindView(R.id.iv_finger_motion)
        public ImageView iv_finger_motion;
        private int bindToken;
        private boolean lockBgSaved;
        private Drawable lockBgDrawable;
        public SingDanceTwoHolder(View view) {
            super(view);
        }

        @Override
        public void bind(Object data) {
            SingDanceMenuModel model = (SingDanceMenuModel) data;
        }


        @Override
        public void bind(Object data, int position) {
            // The start image is set first so every row begins from it; later blocks may overwrite
            // it with the restart image.
            SingDanceMenuModel model = (SingDanceMenuModel) data;
            final int token = ++bindToken;
            iv_smd_lock.clearAnimation();
            iv_smd_lock_bg.clearAnimation();
            iv_finger_motion.clearAnimation();
            if (!lockBgSaved) {
                lockBgDrawable = iv_smd_lock_bg.getDrawable();
                lockBgSaved = true;
            }
            iv_smd_lock_bg.setImageDrawable(lockBgDrawable);
            tv_sdr_go.setBackgroundResource(R.mipmap.ic_start_challenge_now);
            // skipType 1, 2 and 3 each pick a background. Only skipType 3 touches the new-video
            // badge, which is visible when worksProduceStatus is 3, so for other skipTypes the
            // badge keeps its layout or previous state.
            if (model.skipType == 1){
                iv_smd_bg.setBackgroundResource(R.mipmap.ic_smd_bg2);
            }else if (model.skipType == 2){
                iv_smd_bg.setBackgroundResource(R.mipmap.ic_smd_bg3);
            }else if (model.skipType == 3){
                if (model.worksProduceStatus == 3){
                    iv_smd_newvideo.setVisibility(View.VISIBLE);
                }else {
                    iv_smd_newvideo.setVisibility(View.GONE);
                }
                iv_smd_bg.setBackgroundResource(R.mipmap.ic_smd_bg4);
            }

              // Every row after the first shows the lock and its backing image. Position 0 is
              // never changed here, so the first card starts without a lock unless its layout
              // shows one.
              if (position != 0){
                  iv_smd_lock.setVisibility(View.VISIBLE);
                  iv_smd_lock_bg.setVisibility(View.VISIBLE);
              }

            if (!model.unlocked){
                tv_sdr_go.setBackgroundResource(R.mipmap.ic_start_challenge_now);
            }
            // A completed and unlocked level hides the lock views again and swaps in the restart
            // image, overriding the visibility set above for positions above 0.
            if (model.completion && model.unlocked){
                iv_smd_lock.setVisibility(View.GONE);
                iv_smd_lock_bg.setVisibility(View.GONE);
                tv_sdr_go.setBackgroundResource(R.mipmap.ic_restart_challenge_lv);
            }
            // An unlocked but uncompleted level plays the unlock sequence. The base delay grows
            // from 1000 to 1800 ms when menuList has more than three entries. For example, with
            // five entries the lock rotates at 1800 ms, its backing shrinks at 2600 ms and the
            // finger hint starts at 2800 ms.
            if (!model.completion && model.unlocked){
               int timeDelayed = 1000;
               if (menuList.size() > 3){
                   timeDelayed = 1800;
               }
                // postDelayed queues the Runnable on the view's message queue, so the animation
                // starts on the UI thread once the delay, counted from this bind, has passed,
                // unless the holder has been bound again in the meantime.
                iv_smd_lock.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (token != bindToken) return;
                        Animation animator  = AnimationUtils.loadAnimation(iv_smd_lock.getContext(), R.anim.lock_animator_by_rotate);
                        iv_smd_lock.setAnimation(animator);
                        iv_smd_lock.startAnimation(animator);
                    }
                }, timeDelayed);

                iv_smd_lock_bg.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (token != bindToken) return;
                        // Shrinks the backing image from full size to a tenth around its own
                        // centre over 1000 ms; when the animation ends, the backing is replaced
                        // with the broken-lock image.
                        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.1f, 1.0f, 0.1f,
                                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        scaleAnimation.setDuration(1000);
                        iv_smd_lock_bg.setAnimation(scaleAnimation);
                        iv_smd_lock_bg.startAnimation(scaleAnimation);
                        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                if (token != bindToken) return;
                                iv_smd_lock_bg.setImageResource(R.mipmap.ic_lock_broken_bg);

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        iv_smd_lock_bg.startAnimation(scaleAnimation);
                    }
                }, timeDelayed + 800);

                // the finger hint is shown until the "finger_motion" flag is set
                boolean isFirstEnterSingGame = PreferenceStore.getInstance().preferences.getBoolean("finger_motion", false);
                // Nothing in this adapter writes the flag, so with its default of false the hint
                // plays on every bind of an unlocked, uncompleted row.
                if (!isFirstEnterSingGame){
                    iv_finger_motion.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (token != bindToken) return;
                            // The finger view becomes visible only when its delay fires and is
                            // hidden again when the animation ends. If the loaded animation keeps
                            // its end state (fillAfter), the view is hidden as soon as the
                            // animation starts.
                            iv_finger_motion.setVisibility(View.VISIBLE);
                            Animation animator  = AnimationUtils.loadAnimation(iv_finger_motion.getContext(), R.anim.finger_motion_anim);
                            iv_finger_motion.setAnimation(animator);
                            iv_finger_motion.startAnimation(animator);

                            animator.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                    if (animation.getFillAfter()){
                                        iv_finger_motion.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    iv_finger_motion.setVisibility(View.GONE);

                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                        }
                    }, timeDelayed + 1000);
                }
            }
            // Both the start button and the whole card show the same short toast when the level is
            // locked; for an unlocked level a tap does nothing here. The listeners capture this
            // bind's model, and each rebind replaces them, so a recycled view reacts to its
            // current model.
            tv_sdr_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!model.unlocked){
                       Toast.makeText(view.getContext(), "需要点亮旧一关才能挑战哦！", Toast.LENGTH_SHORT).show();
                    } else if (clickListener != null) {
                        clickListener.onMenuItemClick(model);
                    }
                }
            });
             itemView.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     if (!model.unlocked){
                         Toast.makeText(view.getContext(), "需要点亮旧一关才能挑战哦！", Toast.LENGTH_SHORT).show();
                     } else if (clickListener != null) {
                         clickListener.onMenuItemClick(model);
                     }
                 }
             });
            }
        }
    }
