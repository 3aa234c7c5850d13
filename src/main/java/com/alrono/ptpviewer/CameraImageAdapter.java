/*
 * Backs a gallery grid with one static, synchronized list of ImageRef that every adapter instance
 * shares; the static clear and delete helpers and the instance add and remove methods all change
 * it under the list's lock. setup must run before getView, which uses the activity, inflater and
 * cell size set there. getView binds each cell: a recycled cell that still shows the same file key
 * only refreshes its selection state. Otherwise any pending load for the cell is cancelled and
 * loadImage starts a new ImageLoaderTask for the cell's thumbnail.
 */
package com.alrono.ptpviewer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alrono.ptp.ImageRef;
import com.alrono.util.ImageLoaderTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CameraImageAdapter extends BaseAdapter {

    /**
     * The field is static, so every adapter instance and the static helpers read and change the
     * same list for as long as the class is loaded.
     */
    private final static List<ImageRef> imgList = Collections.synchronizedList(new ArrayList<ImageRef>());
    private LayoutInflater inflater;
    private GalleryActivity act;
    private File cacheDir;
    private int width;
    private int height;

    /**
     * Returns the live list, not a copy, so callers that iterate it must hold its lock themselves,
     * as synchronizedList requires.
     */
    public static List<ImageRef> getImageList() {
        synchronized (imgList) {
            return imgList;
        }
    }

    public static void clear() {
        synchronized (imgList) {
            imgList.clear();
        }
    }

    public static void delete(ImageRef ir) {
        synchronized (imgList) {
            imgList.remove(ir);
        }
    }

    public void setup(GalleryActivity act, File cacheDir, int width, int height) {
        synchronized (imgList) {
            this.act = act;
            this.cacheDir = cacheDir;
            this.width = width;
            this.height = height;

            inflater = (LayoutInflater)act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
    }

    @Override
    public int getCount() {
        synchronized (imgList) {
            return imgList.size();
        }
    }

    @Override
    public Object getItem(int position) {
        synchronized (imgList) {
            // A position at or past the end returns null instead of throwing, because another
            // thread can shrink the list between getCount and this call.
            if (position >= imgList.size()) {
                return null;
            } else {
                return imgList.get(position);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when an earlier item is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        synchronized (imgList) {
            GalleryActivity.ThumbnailData data;
            //look up the item by position
            ImageRef ir = null;
            String key = null;
            boolean valid;
            // Example: with 3 items, position 3 is invalid, so the cell gets no key, marker or
            // thumbnail.
            if (imgList.size() <= position) {
                valid = false;
            } else {
                ir = imgList.get(position);
                key = ir.getFileName();
                valid = true;
            }

            // A fresh cell is inflated and its child views are cached in a ThumbnailData stored as
            // the layout's tag, so recycled cells skip findViewById.
            if (convertView == null) {
                RelativeLayout layout = (RelativeLayout)inflater.inflate(R.layout.item_gallery, null);
                data = new GalleryActivity.ThumbnailData();
                data.img = (ImageView)layout.findViewById(R.id.gallery_image);
                data.img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                data.selected = (ImageView)layout.findViewById(R.id.gallery_selected);
                data.video = (ImageView)layout.findViewById(R.id.gallery_video);
                layout.setTag(data);
                convertView = layout;
            } else {
                //same item given to same view, so keep markers and loading

                RelativeLayout layout = (RelativeLayout)convertView;
                data = (GalleryActivity.ThumbnailData)layout.getTag();
                // Recycled views always have a tag set at inflation, so data is not null here in
                // practice. A cell last bound to a stale position has no key and is bound below.
                if (!valid || data == null || key == null) {
                    //invalid view, just undo playing button
                    data.video.setVisibility(View.GONE);
                    return convertView;
                }
                // data.key is null for a cell never bound to a valid item, and equals then returns
                // false, so such a cell falls through to a full bind.
                if (key.equals(data.key)) {
                    //since the same item is given to same view, the data is also safe. just update the selection and return
                    act.updateSelectionStatus(layout, position, data);
                    return convertView;
                }
                // Cancels the load started for this cell's previous item before the cell is
                // rebound to a different file.
                if (data.loader != null) {
                    data.loader.cancel(true);
                    data.loader = null;
                }
            }

            // Key and ref are written even when invalid, leaving both null until the cell is
            // recycled for a valid position.
            data.key = key;
            data.ir = ir;
            if (valid) {
                act.updateSelectionStatus((RelativeLayout)convertView, position, data);
                // Refs that are not images show the video marker. The tile is forced to the size
                // given to setup and cleared to a transparent placeholder until the thumbnail
                // loads.
                data.video.setVisibility(ir.isImage() ? View.GONE : View.VISIBLE);

                convertView.setLayoutParams(new AbsListView.LayoutParams(width, height));
                data.img.setImageResource(R.drawable.transparent);
                data.idx = position;
                loadImage(act, position, data);
            }
        return convertView;
        }
    }

    /**
     * Builds non-cached camera thumbnail options with maxSize 256 for the ref in data, taking the
     * source path from PtpViewerApplication's cache. The new task becomes the cell's current
     * loader in both data.loader and the image view's tag. It runs only if shouldExecute agrees
     * and there is enough thumbnail space; otherwise an info message is shown. data.srcFile is
     * recorded in every case, even when nothing runs.
     */
    static void loadImage(final GalleryActivity act, int position, final GalleryActivity.ThumbnailData data) {
        if (data.loader != null) {
            data.loader.cancel(true);
            data.loader = null;
        }

        ImageLoaderTask.Options options = new ImageLoaderTask.Options(ImageLoaderTask.Options.TYPE_CAMERA);
        options.id = position;
        options.cache = false;
        options.cameraImageRef = data.ir;
        options.cameraThumbnail = true;
        options.maxSize = 256;
        options.cameraAct = act;
        options.cameraListener = act;
        options.ptp = act.ptp;

        options.srcFile = PtpViewerApplication.getCacheSourceFile(data.ir, true);

        final ImageLoaderTask loader = new ImageLoaderTask(data.img, options, data);
        data.img.setTag(loader);
        data.loader = loader;
        if (loader.shouldExecute()) {
            if (loader.hasEnoughThumbnailSpace()) {
                loader.execute();
            } else {
                act.showInfoButton(R.string.dialog_not_enough_space);
            }
        }

        data.srcFile = options.srcFile;
    }

    public void add(ImageRef ir) {
        synchronized (imgList) {
            imgList.add(ir);
        }
    }

    public void remove(ImageRef ir) {
        synchronized (imgList) {
            imgList.remove(ir);
        }
    }

    /**
     * add and remove do not call this themselves, so after changing the list callers must call it
     * for the grid to redraw.
     */
    @Override
    public void notifyDataSetChanged() {
         super.notifyDataSetChanged();
    }
}
