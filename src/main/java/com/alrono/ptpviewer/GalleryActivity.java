/*
 * Shows the camera's files as a grid of thumbnails, and lets the user pick several of them to
 * delete from the camera or download to the device. When the activity is created it starts a
 * folder traversal, and the result of that traversal refreshes the grid adapter. Downloads run one
 * file at a time: confirming starts the first one, and each finished or canceled file posts
 * MSG_DOWNLOAD_NEXT to the handler, which starts the next file or shows a summary. The selection
 * set selHash is shared by the delete, download and title-count paths. When scrolling stops, a
 * delayed health check reloads any visible cell that has no bitmap.
 */
package com.alrono.ptpviewer;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.Display;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.alrono.config.Config;
import com.alrono.config.GlobalConfig;
import com.alrono.config.VersionManager;
import com.alrono.ptp.ImageRef;
import com.alrono.ptp.OnResultListener;
import com.alrono.ptp.ProtocolTask;
import com.alrono.util.GlobalImageCache;
import com.alrono.util.ImageLoaderTask;
import com.alrono.util.ModifiedAsyncTask;
import com.alrono.util.Util;
import com.beldavex.utils.Analytics;
import com.google.analytics.tracking.android.EasyTracker;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;

import org.videolan.vlc.gui.video.VideoPlayerActivity;

/**
 * The handler is an inner anonymous class, so it holds a reference to the activity; it runs on the
 * main thread that created it.
 */
@SuppressLint("HandlerLeak")
public class GalleryActivity extends GalleryImageBaseActivity implements AbsListView.OnScrollListener {
	/**
	 * Message codes handled by the handler below.
	 */
	private static final int MSG_DOWNLOAD_NEXT = 0;
	private static final int CHECK_GALLERY_HEALTH = 1;
	private static final int MSG_UPDATE_STATUS = 2;
	/**
	 * Static, so it outlives the instance: onDestroy sets it to true when the activity is
	 * destroyed without finishing, and the next onActivityCreate skips the traversal only when it
	 * is true and a saved state exists.
	 */
	private static boolean recreate;
	private int numColumns;
	private int spacing;
	/**
	 * Cell edge in pixels, computed in initImageGrid and passed to the adapter as both width and
	 * height.
	 */
	private int thumbnailSize;
	
	private GridView imageGrid;
	/**
	 * Shared adapter obtained from ptp; the delete path casts it to CameraImageAdapter.
	 */
	private BaseAdapter adapter;
	/**
	 * While true, a tap toggles selection instead of opening the image, and delete/download act on
	 * selHash instead of every item.
	 */
	private boolean multiselMode;
	/**
	 * Cleared when multi-select mode is left; deleted entries are removed one by one in
	 * onSucceeded.
	 */
	private final HashSet<ImageRef> selHash = new HashSet<ImageRef>();
	/**
	 * Cleared at the start of onDestroy so a late traversal result does not dismiss dialogs or
	 * refresh the grid.
	 */
	private boolean isWorking = true;
	
	/**
	 * Per-cell holder kept as the grid cell's view tag; loader is nulled when its load is
	 * displayed or canceled, so a non-null loader means a load is still in flight.
	 */
	static class ThumbnailData implements ImageLoaderTask.ImageDisplayedListener {
		ImageLoaderTask loader;
		ImageRef ir;
		File srcFile;
		ImageView img;
		ImageView video;
		ImageView selected;
		String key;
		int idx;
		
		@Override
		public void onImageDisplayed(ImageView targetView) {
			loader = null;
		}
		@Override
		public void onImageCanceled(ImageView targetView) {
			loader = null;
		}
	}
	
	static boolean isShowingImage;
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what) {
			// downloadNext returns false once nothing is left, and then the summary dialog
			// replaces the progress text.
			case MSG_DOWNLOAD_NEXT:
				if(downloadNext())
					updateDownloadProgress();
				else {
					Log.i("GalleryActivity","downloads done: "+curDownload+", "+downloadCount);
					showDownloadResult();
				}
				break;
			case CHECK_GALLERY_HEALTH: //check whether any visible thumbnail failed to load
				// Waits until the PTP queue is empty before judging cells, and re-polls every 500
				// ms until then.
				if(app.getPtpQueueSize() == 0) {
					int count = imageGrid.getChildCount();
					ImageLoaderTask.purgeWorkingHash();
					for(int i = 0; i < count; i++) {
						ThumbnailData data = (ThumbnailData)imageGrid.getChildAt(i).getTag();
						BitmapDrawable bd = (BitmapDrawable)data.img.getDrawable();
						// A blank cell with no ImageRef was never bound, so the whole adapter is
						// refreshed; otherwise only that cell is reloaded, passing the child index
						// i.
						if(bd == null || bd.getBitmap() == null) {
							Log.i("GalleryActivity","CHECK_GALLERY_HEALTH failed, data="+(data.ir == null ? null : data.ir.getFileName()));
							if(data.ir == null)
								adapter.notifyDataSetChanged();
							else {
								CameraImageAdapter.loadImage(GalleryActivity.this,i,data);
							}
						}
					}
				} else
					sendEmptyMessageDelayed(CHECK_GALLERY_HEALTH, 500);
				break;
			case MSG_UPDATE_STATUS:
				// Polls video download progress once per second; only a success schedules the next
				// poll, so a failure ends the polling chain.
				ptp.updateDownloadProgress(GalleryActivity.this, GalleryActivity.this, new OnResultListener<Object>() {

					@Override
					public void onSucceeded(int type, int id, Object result) {
						updateProgressDeterminate((Long)result);
						handler.sendEmptyMessageDelayed(MSG_UPDATE_STATUS, 1000);
					}

					@Override
					public void onFailed(int type,int id,String failure) {
					}
					
				});
				break;
			}
		}

		// The difference curDownload - downloadCount is the number of skipped files, because
		// onImageCanceled decrements downloadCount; for example, 5 started with 1 canceled gives
		// downloadCount 4, and the "skipped" message reports 1 skipped and 4 downloaded.
		private void showDownloadResult() {
			if(curDownload - downloadCount == 0)
				handleDownloaded(getString(R.string.dialog_downloaded_2).replace("$2$", String.valueOf(downloadCount)).replace("$3$",app.getDcimDir().getAbsolutePath()));
			else {
				getVideoCount();
				handleDownloaded(getString(R.string.dialog_downloaded_skipped_2).replace("$1$", String.valueOf(curDownload - downloadCount)).replace("$2$", String.valueOf(downloadCount)));						
			}
		}

		// Counts the entries in downloadList that are not images.
		private int getVideoCount() {
			int videoCount = 0;
			for(int i = 0; i < downloadList.length; i++) {
				if(!downloadList[i].isImage())
					videoCount++;
			}
			return videoCount;
		}
	};
	
	@Override
	void onDownloadVideo() {
		// The pending poll is removed first so only one progress-polling chain runs at a time.
		handler.removeMessages(MSG_UPDATE_STATUS);
		handler.sendEmptyMessage(MSG_UPDATE_STATUS);
	}
	
	@Override
	protected int getContentLayout() {
		return R.layout.act_gallery;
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
	public void onActivityCreate(Bundle savedInstanceState) {
		super.onActivityCreate(savedInstanceState);
    	ModifiedAsyncTask.restart();
    	GlobalImageCache.setMaxCacheFraction(this,6);

		Log.i("GalleryActivity",">>> onActivityCreate: "+app.isExiting()+", "+(!StarterActivity.isInited())+","+(!PtpApplication.getInstance().getPtpProtocol().isConnected()));
		// Continues only while the app is not exiting and a session exists, meaning the starter is
		// inited or the protocol is connected; otherwise, with NO_STREAMING, it relaunches the
		// starter and sets restart so onDestroy skips the device-level exit.
		if(!app.isExiting() && (StarterActivity.isInited() || PtpApplication.getInstance().getPtpProtocol().isConnected())) {
			// Handle the case the system restarted this activity
			if(Config.NO_WIFI_SCREEN && Config.NO_STREAMING && !Config.INIT_IN_START)
				app.getPtpProtocol().connect(this,this);
			
	        SharedPreferences pref = getSharedPreferences(BootReceiver.USAGE, MODE_PRIVATE);
	        // Registration is attempted whenever the SENT flag in the usage preferences is still
	        // false.
	        if(!pref.getBoolean(BootReceiver.SENT, false))
	        	app.registerDevice(pref,"Browser");

			Log.i("GalleryActivity",">>> onActivityCreate(check 2): recreate="+recreate+", savedInstanceState="+savedInstanceState);
			// On a fresh start, or a system recreation without saved state, it switches the camera
			// mode and re-reads the folders; the result arrives in onSucceeded as ID_TRAVERSE.
			if(!recreate || savedInstanceState == null) {
				ptp.setSwitchMode(GalleryActivity.this, GalleryActivity.this, "2");
				ptp.traverseFolders(GalleryActivity.this,this,false,true);
			}
		} else { //connection is broken, restart the app to make it clean
			if(Config.NO_STREAMING) {
				restart = true;
				app.setExiting(false);
				startCleanActivity(VersionManager.getStarter());
			}
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Always call the superclass so it can save the view hierarchy state
		super.onSaveInstanceState(outState);
		// Puts in a placeholder entry; onActivityCreate only tests whether the restored bundle is
		// null.
		outState.putString("STUB","STUB");
	}

	
	@Override
	public void onInitOrientationUI(Configuration newConfig) {
		super.onInitOrientationUI(newConfig);
		// Rebuilds the grid for the new orientation without clearing the adapter, so the loaded
		// items are kept.
		initImageGrid(false);
	}
	
	@Override
	public void onPause() {
		super.onPause();	
		if (_allDestroyed())
			finish();
	}
	
	@Override
	public void onStart() {
		super.onStart();
        Analytics.trackScreen("PB");
		EasyTracker.getInstance(this).activityStart(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if(!_idMatch(instanceId)) {
			finish();
		} else {
			// Compares the integer resource customer_name_prefix with the camera's customer id; on
			// a mismatch it sets invalidDevice, which makes the next onClick exit.
			int supportedId = getResources().getInteger(getResources().getIdentifier("customer_name_prefix", "integer", getPackageName()));
			if(supportedId != ptp.getCustomerId()) {
				showInfoButton(R.string.invalid_device);
				VideoPlayerActivity.invalidDevice.set(true);
			}
			// A resumed activity whose session is gone closes itself instead of showing stale
			// items.
			if(!app.isExiting()  && (StarterActivity.isInited() || ptp.isConnected()))
				adapter.notifyDataSetChanged();
			else
				finish();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
	
	@Override
	public void finish() {
		super.finish();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();

		// Stops late "list loaded" results (ID_TRAVERSE) from touching the UI after destroy.
		isWorking = false;
		// Unless a restart is under way, it switches mode and sends the device-level exit, then,
		// when no restart is wanted, a thread waits 400 ms before killing the process, which gives
		// those requests a short time to go out.
		if(Config.NO_STREAMING) {
			if(!restart) {
				//do device level exit
				ptp.setSwitchMode(GalleryActivity.this, GalleryActivity.this, "4");
				ptp.exit(this,this,toRestart());
			}

			if(!toRestart()) {
				Thread suicide = new Thread() {
					@Override
					public void run() {
						try {
							Thread.sleep(400);
						} catch(InterruptedException ie) {
							ie.printStackTrace();
						}
						Log.w(getClass().getSimpleName(),"Waiting too long, committing suicide");
						performKillProcess();
					}
				};
				suicide.start();
			}

		}
		
		// True on a configuration-change style destroy; it is read by the next onActivityCreate.
		recreate = !isFinishing();
		GlobalImageCache.purge();
		if(app.hasNoFullImage())
			cleanup();
	}
	
	/**
	 * Trims the cache directory to MAX_CACHE_SIZE on a background thread, deleting the oldest
	 * files first. The list is sorted newest first and files are taken from its tail: with total
	 * 120, max 100 and the oldest files at 15 then 10, it deletes both and stops at 95. If the
	 * files run out first, flist.get throws IndexOutOfBoundsException, which the catch below
	 * absorbs.
	 */
	private void cleanup() {
		if(Util.getTotalSize(app.getCacheDir()) > GlobalConfig.MAX_CACHE_SIZE) {
			Thread t = new Thread() {
				@Override
				public void run() {
					try {
						long size = Util.getTotalSize(app.getCacheDir());
						ArrayList<File> flist = new ArrayList<File>();
						for(File file : app.getCacheDir().listFiles()) {
							if(file.isFile())
								flist.add(file);
						}
						//sort by modified time, newest first
						Collections.sort(flist, new Comparator<File>() {
							@Override
							public int compare(File lhs, File rhs) {
								return Long.valueOf(rhs.lastModified()).compareTo(lhs.lastModified());
							}
						});
						while(size > GlobalConfig.MAX_CACHE_SIZE) {
							File f = flist.get(flist.size() - 1);
							size -= f.length();
							f.delete();
							flist.remove(flist.size() - 1);
						}
					} catch(RuntimeException re) {
						re.printStackTrace();
					}	
				}
			};
			t.start();
		}
	}
	
	@Override
	protected String getDeleteMsg() {
		String msg = getResources().getString(R.string.gallery_delete_des);
		// The count comes from selHash; the delete dialog is only opened in multi-select mode with
		// a non-empty selection.
		return msg.replace("$1$", String.valueOf(selHash.size()));
	}
	
	@Override
	protected String getDownloadMsg() {
		ImageRef[] list = getDownloadAllList();
		long total = 0;
		for(int i = 0; i < list.length; i++) total += list[i].getSize();
		Log.i("GalleryActivity","getDownloadMsg: total size="+total);
		// The size estimate is divided by the assumed speed, then by 30, then halved rounding up,
		// with a minimum of 1; for example, a quotient of 150 becomes 5 and then (1+5)/2 = 3.
		total /= GlobalConfig.ASSUMED_DOWNLOAD_SPEED;
		total /= 30;
		total = (1+total)/2; //halve, rounding up
		if(total == 0) total = 1;
		String msg = getResources().getString(R.string.gallery_download_with_vid_msg);
		msg = msg.replace("$1$", String.valueOf(list.length));
		return msg.replace("$2$", String.valueOf(total));
	}
	
	@Override
	public void onClick(View v) {
		// After a watchdog timeout only the base class handles the click.
		if(watchdogTimedOut.get()) {
			super.onClick(v);
			return;
		}
		super.onClick(v);
		
		if(VideoPlayerActivity.invalidDevice.get()) {
			ptp.exit(this,this,false);
			finish();
		} else if(v == btnMultiselDel) {
			// The first press enters multi-select mode; a later press asks to delete, but only if
			// something is selected.
			if(multiselMode) {
				if(selHash.size() > 0) {
						showDialog(DIALOG_DELETE);
					} else {
						Toast.makeText(this, R.string.gallery_no_file_selected, Toast.LENGTH_LONG).show();
					}
			}  else {
				multiselMode = true;
				updateMultiMode();
			}
		} else if(v == btnDownload) {
			// In multi-select mode the selection is downloaded; otherwise every item is. Both
			// paths check free space before asking for confirmation.
			if(multiselMode) {
				if(selHash.size() > 0){
					ImageRef[] list = getDownloadAllList(); 
					if(checkSpace(list)) {
						if(list.length == 0)
							Toast.makeText(this, R.string.gallery_no_file_selected, Toast.LENGTH_LONG).show();
						else
							showDialog(DIALOG_DOWNLOAD);
					}	
				}else 
					Toast.makeText(this, R.string.gallery_no_file_selected, Toast.LENGTH_LONG).show();
			} else if(adapter.getCount()>0 ){
				ImageRef[] list = getDownloadAllList(); 
				if(checkSpace(list)) {
					if(list.length == 0)
						Toast.makeText(this, R.string.gallery_no_file_selected, Toast.LENGTH_LONG).show();
					else
						showDialog(DIALOG_DOWNLOAD);
				}	

			} else {
				Toast.makeText(this, R.string.gallery_no_image, Toast.LENGTH_SHORT).show();
			}
		} else if(isConfirmButton(v)) {
			// The confirm button is shared, so the dialog flag that is set decides the action.
			if(deleteDialog) {
				deleteDialog = false;
				dismissDialog(DIALOG_DELETE);
				ptp.deleteFiles(this,this,getImageRefList());
			} else if(downloadDialog){
				downloadDialog = false;
				dismissDialog(DIALOG_DOWNLOAD);
				// Only the first file is started here; each following one is started by
				// onImageDisplayed or onImageCanceled through MSG_DOWNLOAD_NEXT.
				setupDownload(getDownloadAllList());
				downloadNext();
				showProgressDialog(R.string.dialog_downloading, this);
			} else if(connectFailedDialog) {
				connectFailedDialog = false;
				dismissDialog(DIALOG_FAILED);
			} else
				throw new IllegalStateException("Invalid state");
		}
	}
	
	/**
	 * Keeps a 1 MiB margin and fails at the first file that would overdraw it; with 10 MiB free
	 * and files of 4, 4 and 2 MiB, it goes 9, 5, 1 and then -1, so it fails.
	 */
	private boolean checkSpace(ImageRef[] list) {
		long leftSpace = Util.getAvailableSpace();
		leftSpace -= 1048576;
		for(int i = 0; i < list.length; i++) {
			leftSpace -= list[i].getSize();
			if(leftSpace < 0){
				showInfoButton(R.string.dialog_not_enough_space);
				return false;
			}	
		}
		return true;
	}
	
	/**
	 * Reorders the fresh array from getImageRefList in place, putting images first and then videos
	 * while keeping their relative order: [v1,i1,v2,i2] becomes [i1,i2,v1,v2].
	 */
	private ImageRef[] getDownloadAllList() {
		ImageRef[] irs = getImageRefList();
		ArrayList<ImageRef> imgs = new ArrayList<ImageRef>();
		ArrayList<ImageRef> vids = new ArrayList<ImageRef>();		
		for(int i = 0; i < irs.length; i++) {
			if(irs[i].isImage())
				imgs.add(irs[i]);
			else
				vids.add(irs[i]);
		}
		for(int i = 0; i < imgs.size(); i++)
			irs[i] = imgs.get(i);
		for(int i = 0; i < vids.size(); i++)
			irs[i+imgs.size()] = vids.get(i);
		return irs;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		// Canceling mid-run truncates the list to the curDownload files already started, so the
		// one in flight finishes and the run then ends; for example, 10 queued with curDownload 3
		// leaves 3.
		if(isDownloading) {
			ImageRef ir = downloadList[curDownload - 1];
			ImageRef[] started = new ImageRef[curDownload];
			for(int i = 0; i < started.length; i++)
				started[i] = downloadList[i];
			downloadList = started;
			downloadCount = downloadList.length;
			downloadDialog = false;
			showProgressDialog(R.string.dialog_downloading_single, false);
		}
	}
	
	private ImageRef[] getImageRefList() {
		ImageRef[] refs;
		
		// Multi-selection mode
		if (multiselMode) {
			int c = 0;
			refs = new ImageRef[selHash.size()];
			for(Iterator<ImageRef> i = selHash.iterator(); i.hasNext();)
				refs[c++] = i.next();
		} else {
			// All items
			refs = new ImageRef[adapter.getCount()];
			for(int i = 0; i < refs.length; i++)
				refs[i] = (ImageRef)adapter.getItem(i);
		}		
		return refs;
	}
	
	private void updateMultiMode() {
		// Leaving multi-select mode clears the selection and restores the plain title; the adapter
		// refresh redraws every cell's overlay.
		if (multiselMode) {
			btnMultiselDel.setImageResource(R.drawable.ic_delete);
			updateSelectionCount();
		} else {
			btnMultiselDel.setImageResource(R.drawable.ic_select);
			ab.setTitle(VersionManager.getAppNameId(),0);
			selHash.clear();
		}
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public boolean onBack() {
		// Check if we are in multi-selection mode
		boolean handled;
		// Back first leaves multi-select mode; only a second back reaches the base handling.
		if (multiselMode) {
			multiselMode = false;
			updateMultiMode();
			handled = true;
		} else {
			handled = super.onBack();
		}
		return handled;
	}
	
	@Override
	protected void onLoadingCanceled() {
		if(!Config.NO_WIFI_SCREEN)
			;
	}

	@Override
	public void onSucceeded(int type, int id, Object result) {
		// Case labels match by value, so default placed before ID_TRAVERSE still applies only to
		// ids not listed.
		switch (id) {
		// ID_CONNECT is ignored when NO_WIFI_SCREEN is set; otherwise it falls through to the
		// default handling.
		case ProtocolTask.ID_CONNECT:
			if(Config.NO_WIFI_SCREEN) {
				break;
			}
			//otherwise fall through to default
		default:
			super.onSucceeded(type,id,result);
		break;
		case ProtocolTask.ID_TRAVERSE:
			if(isWorking) {
				dismissDialog(DIALOG_PROGRESS);
				Log.e(getClass().getSimpleName(),"Total number of images="+adapter.getCount());
				adapter.notifyDataSetChanged(); // Data set changed, let the adapter know
			}
			break;
		case ProtocolTask.ID_DEL_FILES: {
			dismissDialog(DIALOG_PROGRESS);
			@SuppressWarnings("unchecked")
			ArrayList<ImageRef> delList = (ArrayList<ImageRef>)result;
			// Read before the loop removes entries from selHash, so it still holds the requested
			// set; the shortfall against the list actually deleted is the failure count.
			ImageRef[] orgDelList = getImageRefList();
			if(orgDelList.length != delList.size())
				showInfoButton(getString(R.string.dialog_deleting_failed_multi).replace("$1$", String.valueOf(orgDelList.length - delList.size())));
			for (ImageRef ir : delList) {
				((CameraImageAdapter)adapter).remove(ir);
				// Both cached variants of each deleted file are removed along with its grid entry.
				File f = PtpViewerApplication.getCacheSourceFile(ir,true);
				if(f.exists())
					f.delete();
				f = PtpViewerApplication.getCacheSourceFile(ir,false);
				if(f.exists())
					f.delete();
				selHash.remove(ir);
			}
			if(delList.size() > 0)
				adapter.notifyDataSetChanged(); // Data set changed, let the adapter know
			updateSelectionCount();
			} break;
		}
	}

	private void initImageGrid(boolean clearAdapter) {
		// Init grid dimensions
        numColumns = getResources().getInteger(R.integer.num_columns);
        spacing		= getResources().getDimensionPixelOffset(R.dimen.gallery_spacing);
        
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int width = dm.widthPixels;
        // Leaves room for numColumns + 2 gaps; with a width of 1080, 3 columns and spacing 8, this
        // gives (1080 - 40) / 3 = 346 after integer division.
        thumbnailSize = (width - (numColumns + 2) * spacing) / numColumns;
        // Init image grid
        imageGrid = (GridView) findViewById(R.id.gallery);
        imageGrid.setOnScrollListener(this);
        
        adapter = ptp.getImageAdapter();
        ptp.getImageAdapter().setup(this ,app.getCacheDir(), thumbnailSize, thumbnailSize);

        if(clearAdapter) {
        	CameraImageAdapter.clear();
        }
        
        imageGrid.setAdapter(adapter);

        // Set listener to change selected cell overlay
        imageGrid.setVerticalFadingEdgeEnabled(true);
        // A long press enters multi-select mode and toggles the pressed cell; returning true
        // consumes the event, so the click listener does not also fire.
        imageGrid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
 			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View v,
			    int position, long id) {
			  ThumbnailData data = (ThumbnailData)v.getTag();
			  if(!multiselMode) {
				  multiselMode = true;
				  updateMultiMode();
			  }  
			  toggleSelectionStatus(v,position,data);
			  Log.e(getClass().getSimpleName(),"onItemSelected, pos="+position+", loader="+data.loader+", srcFile="+(data.srcFile == null ? "" : data.srcFile.getName()));
			  return true;
			}        	
        });

        imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        		if(multiselMode) {
        			ThumbnailData data = (ThumbnailData)v.getTag();
        			toggleSelectionStatus(v,position,data);
        		} else {
        			ImageRef ir = (ImageRef)adapter.getItem(position);
        			// Only images open full-screen, keyed by source folder plus file name; videos
        			// only show a toast.
        			if(ir.isImage()) {
        				Intent i = new Intent(GalleryActivity.this,VersionManager.getFullImage());
        				i.putExtra(ImageViewActivity.EXTRA_IMAGE_ID, ir.getSrcFolder()+ir.getFileName());
        				startActivity(i,VersionManager.getFullImage());
        			} else
						Toast.makeText(GalleryActivity.this, R.string.gallery_view_video_not_supported, Toast.LENGTH_SHORT).show();
        		}
            }			
		});
	}
	
	/**
	 * The cell is redrawn after every toggle.
	 */
	private void toggleSelectionStatus(View view, int position, ThumbnailData data) {
		// Does nothing outside multi-select mode; each call flips the item's membership in
		// selHash.
		if(multiselMode) {
			ImageRef ir = (ImageRef)adapter.getItem(position);
			if(selHash.contains(ir)) {
				selHash.remove(ir);
			} else {
				selHash.add(ir);
			}
			updateSelectionStatus(view,position,data);
		}
	}
	
	void updateSelectionStatus(View view, int position, ThumbnailData data) {
		ImageRef ir = (ImageRef)adapter.getItem(position);
		// A position with no item is left unchanged, title included.
		if(ir == null)
			return;
		if(selHash.contains(ir)) {
			data.selected.setVisibility(View.VISIBLE);
			view.setBackgroundColor(getResources().getColor(R.color.selected_img));
		} else {
			data.selected.setVisibility(View.GONE);
			view.setBackgroundColor(Color.TRANSPARENT);
		}
		data.img.invalidate();
		
		updateSelectionCount();
	}
	
    private void updateSelectionCount() {
    	// The title shows the number selected and the total item count, and is only set in
    	// multi-select mode.
    	if(multiselMode)
        	ab.setTitle(getString(R.string.gallery_selection_count).replace("$1$", String.valueOf(selHash.size())).replace("$2$", String.valueOf(adapter.getCount())),0);    		
    }

    @Override
	protected void updateDownloadProgress() {
    	if(isDownloading) {
			// Shows the current file number against the list length, so after onCancel truncates
			// the list the total shrinks.
			progressView.setText(getString(R.string.dialog_downloading).replace("$1$", String.valueOf(curDownload)).replace("$2$", String.valueOf(downloadList.length)));
    	}
	}

	@Override
	public void onImageDisplayed(ImageView targetView) {
		// One download finished, so the next is queued and video progress polling stops.
		handler.sendEmptyMessage(MSG_DOWNLOAD_NEXT);
		handler.removeMessages(MSG_UPDATE_STATUS);
	}

	@Override
	public void onImageCanceled(ImageView targetView) {
		Log.w(getClass().getSimpleName(),"Image loading canceled");
		// A download that failed is not counted, and the next one starts.
		downloadCount--;
		handler.sendEmptyMessage(MSG_DOWNLOAD_NEXT);
	}


	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	  // Recheck the visible thumbnails shortly after scrolling stops
	  if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
		  // Removing before posting keeps at most one check pending; any other scroll state
		  // cancels it, so no check runs while the grid is moving.
		  handler.removeMessages(CHECK_GALLERY_HEALTH);
		  handler.sendEmptyMessageDelayed(CHECK_GALLERY_HEALTH, 500);
	  } else {
		  handler.removeMessages(CHECK_GALLERY_HEALTH);
	  }
	}

}
