/*
 * Shows the camera's images full screen in a swipeable pager. The pager's list is built from
 * CameraImageAdapter's list, keeping only the entries whose isImage() is true. Tapping a page or
 * the action bar fades the action bar and control bar in or out, and the animating flag holds off
 * further page taps until onAnimationEnd fixes the final visibility. The prev and next buttons
 * step the pager, while download and delete act on the current page. Delete is posted through the
 * handler to the PTP layer, and onSucceeded then drops the deleted ref from the pager list and
 * rebuilds the pages. Each page loads its bitmap through an ImageLoaderTask kept in the ImageView
 * tag, so destroyItem can cancel the load and recycle the bitmap.
 */
package com.alrono.ptpviewer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.alrono.config.ConfiguratorFactory;
import com.alrono.config.VersionManager;
import com.alrono.ptp.ImageRef;
import com.alrono.ptp.OnResultListener;
import com.alrono.ptp.ProtocolTask;
import com.alrono.util.ImageLoaderTask;
import com.beldavex.utils.Analytics;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("NewApi")
public class ImageViewActivity extends GalleryImageBaseActivity implements Animation.AnimationListener, OnResultListener<Object> {
	
    /**
     * Intent extra key whose value must be a srcFolder plus fileName key present in nameIdxMap;
     * onInitUI uses it to pick the starting page.
     */
    static final String EXTRA_IMAGE_ID = "com.alrono.ptp.image";
    /**
     * Identity marker set as the tag of every page view, so onClick can tell a page tap from other
     * clicks by reference comparison.
     */
    final static private Object PAGER_TAG = new Object();
    private ViewPager imagePager;	
    private Animation fadeOut;
	private Animation fadeIn;
	/**
	 * Set when a fade starts and cleared only in onAnimationEnd; while it is set, page taps are
	 * ignored.
	 */
	private boolean animating;
	private ImagePagerAdapter imageAdapter;
	private LayoutInflater inflater;
	
	private View ctrl;
	private int maxWidth, maxHeight;
	private ImageButton btnPrev, btnNext;
	private Cursor imagecursor;
	/**
	 * Filled once by the ImagePagerAdapter constructor, mapping each image's srcFolder plus
	 * fileName to its index in imgList.
	 */
	private final HashMap<String, Integer> nameIdxMap = new HashMap<String, Integer>();
	
    protected static final int MSG_DELETE = 0;
    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler() {
        @SuppressLint("HandlerLeak")
		public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
            case MSG_DELETE:
            	ptp.deleteFiles(ImageViewActivity.this, ImageViewActivity.this, new ImageRef[]{(ImageRef)msg.obj}, false);
				break;
            }
        };
    };
    
    @Override
    protected int getBaseLayout() {
    	return R.layout.base_image;
    }
    
    @Override
    protected int getContentLayout() {
    	return R.layout.act_image;
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // Full-image mode stays on for the activity's lifetime and is switched off again in
        // onDestroy.
        app.setFullImage(true);
        fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out_fast);
		fadeOut.setAnimationListener(this);
		fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in_fast);
		fadeIn.setAnimationListener(this);
		inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Screen pixel size is kept as a fallback for showImage when the pager has not been
		// measured yet.
		Display display = getWindowManager().getDefaultDisplay(); 
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		maxWidth = dm.widthPixels;
		maxHeight = dm.heightPixels;
		_created(getClass().getSimpleName());
    }
        
    public void onInitUI() {
    	super.onInitUI();
    	ctrl = findViewById(R.id.ctrls);
    	ConfiguratorFactory.getConfigurator(this, false).setAlpha(ab, 0.6f);
    	ConfiguratorFactory.getConfigurator().setAlpha(ctrl, 0.5f);
    	ab.setOnClickListener(this);
    	btnMultiselDel.setImageResource(R.drawable.ic_delete);
    	btnPrev = (ImageButton)findViewById(R.id.image_prev);
    	btnPrev.setOnClickListener(this);
    	btnNext = (ImageButton)findViewById(R.id.image_next);
    	btnNext.setOnClickListener(this);
    	imagePager = (ViewPager)findViewById(R.id.image_pager);
    	imageAdapter = new ImagePagerAdapter();
    	imagePager.setAdapter(imageAdapter);
    	// The adapter must be built first because its constructor fills nameIdxMap; if the extra
    	// is not a key there, get returns null and unboxing it throws NullPointerException.
    	imagePager.setCurrentItem(nameIdxMap.get(getIntent().getStringExtra(EXTRA_IMAGE_ID)));
    }
    
	@Override
	public void onInitOrientationUI(Configuration newConfig) {
	}

	@Override
	public SparseArray<Object> getCapabilities() {
		return null;
	}

	@Override
	protected int getActionbarTitle() {
		return VersionManager.getAppNameId();
	}
	
	@Override
	protected String getDeleteMsg() {
		return this.getResources().getString(R.string.image_delete_des);		
	}
	
	@Override
	protected String getDownloadMsg() {
		return this.getResources().getString(R.string.image_download_msg);
	}
	
	@Override
    public void onStart() {
        super.onStart();
        Analytics.trackScreen("Image");
        EasyTracker.getInstance(this).activityStart(this);
    }
    
	@Override
	public void onResume() {
		super.onResume();
		// Static flag shared with GalleryActivity, true from resume until this activity is
		// destroyed.
		GalleryActivity.isShowingImage = true;
	}
	
    @Override
    public void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }
    
    @Override
    public void onDestroy() {
    	super.onDestroy();    	
    	app.setFullImage(false);
    	GalleryActivity.isShowingImage = false;    
    }
    
    
    public void onClick(View v) {
    	super.onClick(v);
    	// A tap on the action bar always fades the bars out, without checking animating.
    	if (v == ab) {
    		animating = true;
    		ab.startAnimation(fadeOut);
    		ctrl.startAnimation(fadeOut);
    	} else if (v == btnMultiselDel) {
    		showDialog(DIALOG_DELETE);
    	} else if (v == btnDownload) {
    		// The download covers the current page only, so its single ref is wrapped in an array
    		// before downloadNext starts the transfer.
    		setupDownload(new ImageRef[]{imageAdapter.imgList.get(imagePager.getCurrentItem())});    		
    		showProgressDialog(R.string.dialog_downloading_single, false);
    		downloadNext();
    	} else if (v == btnPrev) {
    		if (imagePager.getCurrentItem() > 0)
    			imagePager.setCurrentItem(imagePager.getCurrentItem()-1, true);
    	} else if (v == btnNext) {
    		if (imagePager.getCurrentItem() < imageAdapter.getCount()-1)
    			imagePager.setCurrentItem(imagePager.getCurrentItem()+1, true);
    	} else if (isConfirmButton(v)) {
    		dismissDialog(DIALOG_DELETE);
    		deleteDialog = false;
    		Message msg = handler.obtainMessage(MSG_DELETE);
    		msg.obj = imageAdapter.imgList.get(imagePager.getCurrentItem());
			handler.sendMessageDelayed(msg, 16);
    	} else {
	    	// The tap direction is chosen from the action bar's visibility, e.g. INVISIBLE means
	    	// fade in; the visibility itself changes only when the animation ends.
	    	if (v.getTag() == PAGER_TAG && !animating) {
	    		animating = true;
	    		if (ab.getVisibility() == View.INVISIBLE) {
	    			ab.startAnimation(fadeIn);
	    			ctrl.startAnimation(fadeIn);
	    		} else {
	    			ab.startAnimation(fadeOut);
	    			ctrl.startAnimation(fadeOut);
	    		}
	    	}
    	}
    }
    
    /**
     * Pager indices refer to the filtered imgList, not the source list; for a source list of
     * [image, video, image], imgList holds the two images at indices 0 and 1.
     */
    private class ImagePagerAdapter extends PagerAdapter{
    	final ArrayList<ImageRef> imgList = new ArrayList<ImageRef>(); 
    	public ImagePagerAdapter() {
    		for (int i = 0; i < CameraImageAdapter.getImageList().size(); i++) {
				ImageRef ir = CameraImageAdapter.getImageList().get(i);
				if (ir.isImage()) {
					imgList.add(ir);
				}
			}
    		for (int i = 0; i < imgList.size(); i++) {
    			ImageRef ir = imgList.get(i);
    			nameIdxMap.put(ir.getSrcFolder()+ir.getFileName(), i);
			}
    	}
    	
		@Override
		public int getCount() {			
			return imgList.size();
		}

		@Override
		public int getItemPosition(Object object) {
			// Returning POSITION_NONE makes notifyDataSetChanged destroy and recreate every page,
			// which is how a deletion refreshes the pages.
			return POSITION_NONE;
		}
		
	    @Override
	    public Object instantiateItem(View collection, int position) {
	    	// A fresh page view is inflated for each position, its load is started, and it is
	    	// tagged and wired for taps before being added.
	    	View v = inflater.inflate(R.layout.item_fullscreen, null);
	    	ImageView iv = (ImageView)v.findViewById(R.id.full_image);
	    	iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
	    	ProgressBar pb = (ProgressBar)v.findViewById(R.id.full_loading);
	    	showImage(iv, pb, position);
	    	v.setOnClickListener(ImageViewActivity.this);
	    	v.setTag(PAGER_TAG);
	        ((ViewPager) collection).addView(v);
	        return v;
	    }
	    
		@Override
		public void destroyItem(View collection, int position, Object view) {
			((ViewPager) collection).removeView((View) view);
			// The drawable is taken off the view before its bitmap is recycled, so the view never
			// draws a recycled bitmap.
			ImageView iv = (ImageView)(((View)view).findViewById(R.id.full_image));
			BitmapDrawable bd = (BitmapDrawable)iv.getDrawable();
			if (bd != null && bd.getBitmap() != null) {			
				iv.setImageDrawable(null);
				bd.getBitmap().recycle();
			}
			Log.e(this.getClass().getSimpleName(), "destroyItem:" + iv + ", tag=" + iv.getTag());
			// The tag holds the ImageLoaderTask set in showImage, and cancelling it stops a load
			// for a page that is no longer shown.
			Object obj = iv.getTag();
			if (obj != null) {
				if (obj instanceof ImageLoaderTask) {
					((ImageLoaderTask) obj).cancel(true);
				}
				iv.setTag(null);
			}
		}
		
		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page object is its own view, so identity comparison decides the match.
			return view==((View)object);
		}
		
		@Override
		public void finishUpdate(View view) {}

		@Override
		public void restoreState(Parcelable p, ClassLoader c) {}

		@Override
		public Parcelable saveState() {
			return null;
		}
		@Override
		public void startUpdate(View view) {}
    };
    
    /**
     * The requested size is the larger pager side; for a 1080x1920 pager, maxSize is 1920, and a 0
     * side before layout falls back to screen metrics. The task is stored in the tag only when it
     * actually runs, and when space is short an info message is shown and nothing loads.
     */
    public void showImage(ImageView iv, ProgressBar pb, int position) {
    	if (iv != null) {
    		ImageLoaderTask.Options opts = new ImageLoaderTask.Options(ImageLoaderTask.Options.TYPE_CAMERA);
    		int width = imagePager.getWidth();
    		int height = imagePager.getHeight();
    		if (width == 0 || height == 0) {
    			width = maxWidth;
    			height = maxHeight;
    		}
    		opts.id = position;
			opts.postAniId = R.anim.fade_in;
			opts.cameraImageRef = imageAdapter.imgList.get(position);
			opts.cameraAct = this;
			opts.cameraListener = this;
			opts.ptp = ptp;
			opts.maxSize = width > height ? width : height;
			opts.nativeAlloc = true;
			opts.srcFile = PtpViewerApplication.getCacheSourceFile(imageAdapter.imgList.get(position), false);
			opts.cameraSecFile = PtpViewerApplication.getDcimSourceFile(imageAdapter.imgList.get(position), false);
    		// Any earlier bitmap is cleared so the page shows empty until the new load finishes.
    		iv.setImageBitmap(null);
	    	ImageLoaderTask loader = new ImageLoaderTask(iv, opts, this);
			if (loader.shouldExecute()) {
				if (loader.hasEnoughSpace()) {
					iv.setTag(loader);
					loader.execute();
				} else {
					showInfoButton(R.string.dialog_not_enough_space);
				}
    		}

    	}
    }
	
	@Override
	public void onCancel(DialogInterface dialog) {
	}
    
    @Override
	public void onImageDisplayed(final ImageView targetView) {
    	// During a download, the load's completion means the file arrived, and $1$ in the message
    	// is replaced with the DCIM directory path. Otherwise the target view is hidden through
    	// runOnUiThread, so the change happens on the UI thread whichever thread calls back.
    	if (isDownloading) {
    		handleDownloaded(getString(R.string.dialog_downloaded_single).replace("$1$", app.getDcimDir().getAbsolutePath()));
    	} else if (targetView != null) {
    		runOnUiThread(new Runnable() {
    			public void run() {
    				targetView.setVisibility(View.GONE);
    			}
    		});
    	}
	}

	@Override
	public void onImageCanceled(ImageView targetView) {
		// A download has no view; its failure ends it with a message.
		if (isDownloading && targetView == null)
			handleDownloaded(getString(R.string.dialog_failed));
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The final visibility is applied only here, after the fade; clearing the animations and
		// animating then lets the next tap through.
		if (animation == fadeIn) {
			ab.setVisibility(View.VISIBLE);
			ctrl.setVisibility(View.VISIBLE);
		} else if (animation == fadeOut) {
			ab.setVisibility(View.INVISIBLE);
			ctrl.setVisibility(View.INVISIBLE);
		}
    	ab.clearAnimation();
    	ctrl.clearAnimation();
		animating = false;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onSucceeded(int type, int id, Object result) {		
		// Only a PTP ID_DEL_FILES is handled. Its result is the list of deleted refs, and an empty
		// list means nothing was deleted.
		if (type == TYPE_PTP) {
			switch (id) {
			case ProtocolTask.ID_DEL_FILES:
				ArrayList<ImageRef> delList = (ArrayList<ImageRef>)result;
				if (delList.size() == 0) {
					showInfoButton(R.string.dialog_delete_failed_single);
				} else {
					// The ref is removed from the camera list first, then from the pager's own
					// list.
					CameraImageAdapter.delete(delList.get(0));
					// When the last image is deleted, a toast is shown and finish() is called; the
					// removal below still runs in that call.
					if (imageAdapter.imgList.size() == 1) {
						Toast.makeText(this, R.string.no_pics, Toast.LENGTH_LONG).show();
						finish();
					}
					// If the deleted page is current and last, the pager steps back first; with 3
					// images and page 2 deleted, it moves to 1 and imgList shrinks to 2.
					int idx = imageAdapter.imgList.indexOf(delList.get(0));
					if (idx == imagePager.getCurrentItem()) {
						if (imageAdapter.imgList.size()-1 == idx) {
							imagePager.setCurrentItem(idx-1, true);
						} else if (imageAdapter.imgList.size() == 1) {
							Toast.makeText(this, R.string.no_pics, Toast.LENGTH_LONG).show();
							finish();
						}
					}	
					imageAdapter.imgList.remove(idx);
					// Because of POSITION_NONE, this rebuilds every page over the shortened list.
					imageAdapter.notifyDataSetChanged();
				}
				break;
			}
		}
	}

	@Override
	public void onFailed(int type, int id, String failure) {
	}
}
