/*
 * Feeds a grid with square thumbnails of the device's MediaStore external images, each loaded
 * asynchronously by its cursor row _ID. getView reuses a recycled cell's ThumbnailData holder and
 * cancels that cell's previous loader. It then lets GalleryActivity mark the selection and starts
 * a MINI_KIND thumbnail task. The position serves as both item and ID.
 */
package com.alrono.ptpviewer;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alrono.util.ImageLoaderTask;

public class LocalImageAdapter extends BaseAdapter {
	
	private int idColumn;
	private GalleryActivity act;
	private int count;
	private int thumbnailSize;
	private LayoutInflater inflater;
	/**
	 * The cursor is managed by the activity via managedQuery and stays open, because getView moves
	 * it to each requested row.
	 */
	private Cursor imagecursor;

	public LocalImageAdapter(GalleryActivity act, int thumbnailSize) {
		this.act = act;
		this.thumbnailSize = thumbnailSize;		
		this.inflater = (LayoutInflater)act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		String[] projection = {"*"};
		this.imagecursor = act.managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
		imagecursor.moveToLast();
		this.count = imagecursor.getPosition() + 1;
		this.idColumn = imagecursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
		// The count is fixed at construction from the cursor's row count, so images added later
		// are not shown.
		this.count = imagecursor.getCount();
	}
	
	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RelativeLayout rl = (RelativeLayout)inflater.inflate(R.layout.item_gallery, null);
		GalleryActivity.ThumbnailData thumbData;
		// A new cell builds its holder and stores it in the tag. A recycled cell reads the holder
		// back and cancels its pending loader, so a slow old load cannot land in the reused cell.
		if (convertView == null) {
    		rl = (RelativeLayout)inflater.inflate(R.layout.item_gallery, null);
			thumbData = new GalleryActivity.ThumbnailData();
			thumbData.img = (ImageView)rl.findViewById(R.id.gallery_image);
			thumbData.img.setScaleType(ImageView.ScaleType.CENTER_CROP);
			thumbData.selected = (ImageView)rl.findViewById(R.id.gallery_selected);
			rl.setTag(thumbData);
	    } else {
	    	rl = (RelativeLayout)convertView;
	    	thumbData = (GalleryActivity.ThumbnailData)rl.getTag();	    	
			if (thumbData.loader != null) {
				thumbData.loader.cancel(true);	
				thumbData.loader = null;
			}
	    }
		
		rl.setLayoutParams(new AbsListView.LayoutParams(thumbnailSize, thumbnailSize));
		thumbData.img.setImageBitmap(null);
		act.updateSelectionStatus(rl, position, thumbData);
		ImageLoaderTask.Options opts = new ImageLoaderTask.Options(ImageLoaderTask.Options.TYPE_MEDIA_THUMBNAIL);
		opts.contentResolver = act.getContentResolver();
		// The shared cursor is moved to this position to read the row's _ID, which the loader uses
		// as its id.
		imagecursor.moveToPosition(position);
		opts.id = imagecursor.getInt(idColumn);
		opts.postAniId = R.anim.fade_in;
		opts.thumbnailType = MediaStore.Images.Thumbnails.MINI_KIND;
		opts.minSize = thumbnailSize;
		opts.preAniId = R.anim.fade_out;
		opts.cache = true;
		ImageLoaderTask loader = new ImageLoaderTask(thumbData.img, opts);
		thumbData.loader = loader;
		thumbData.idx = position;
		if (loader.shouldExecute()) {
			loader.execute();
		}
    	return rl;
	}
}
