/*
 * Gives typed access to the views of the activity_camera layout. Either inflate method builds the
 * tree and passes its root to bind, which looks up each of 33 child views by id in a fixed order.
 * When all are found, bind stores them through the private constructor. The first id that is not
 * found ends the lookup with a NullPointerException naming it, so any binding that gets built has
 * no null field. getRoot returns the RelativeLayout at the top of the tree.
 */
package com.app.micai.nightvision.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.micai.nightvision.R;
import com.ui.camera.widget.CameraSeekBar;
import com.ui.camera.widget.RepeatImageView;
import com.ui.camera.widget.SensorView;

/**
 * Binding for activity_camera.
 */
public final class ActivityCameraBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. Its type is RelativeLayout because bind casts the
     * root it receives to that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field is final and assigned once by the constructor, so the references stay
     * fixed for the life of the binding.
     */
    @NonNull
    public final FrameLayout bannerContainer;

    @NonNull
    public final FrameLayout bottomAdContainer;

    /**
     * Declared as a plain View, so any view class with this id is accepted without a cast.
     */
    @NonNull
    public final View bottomSpace;

    @NonNull
    public final FrameLayout cameraContainer;

    /**
     * Field types must match the view classes in the layout. findViewById returns its generic type
     * through an implicit cast in bind, so a mismatch fails there with ClassCastException.
     */
    @NonNull
    public final CameraSeekBar exposureSeekBar;

    @NonNull
    public final ImageView ivChange;

    @NonNull
    public final ImageView ivExposureDown;

    @NonNull
    public final ImageView ivExposureUp;

    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final ImageView ivFlash;

    @NonNull
    public final ImageView ivGallery;

    @NonNull
    public final ImageView ivOpenFire;

    @NonNull
    public final ImageView ivSkin;

    @NonNull
    public final ImageView ivTakePhoto;

    @NonNull
    public final ImageView ivTakeVideo;

    @NonNull
    public final RepeatImageView ivZoomDown;

    @NonNull
    public final RepeatImageView ivZoomUp;

    @NonNull
    public final LinearLayout llFilter;

    @NonNull
    public final LinearLayout llFlash;

    @NonNull
    public final LinearLayout llOpenVip;

    @NonNull
    public final LinearLayout llRecording;

    @NonNull
    public final LinearLayout llSkin;

    @NonNull
    public final LinearLayout llUserCenter;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final SensorView sensorView;

    @NonNull
    public final TextView tvDigitalInfo;

    @NonNull
    public final TextView tvDigitalLabel;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvExposure;

    @NonNull
    public final TextView tvRecordTime;

    @NonNull
    public final TextView tvZoom;

    /**
     * Also a plain View, like bottomSpace.
     */
    @NonNull
    public final View viewRecordDot;

    @NonNull
    public final CameraSeekBar zoomSeekBar;

    /**
     * Private, so bind is the only way to build a binding. Many parameters share a type, so
     * swapping two ImageView or TextView arguments here or in the call in bind would compile and
     * wire the wrong views.
     */
    private ActivityCameraBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout bannerContainer, @NonNull FrameLayout bottomAdContainer,
            @NonNull View bottomSpace, @NonNull FrameLayout cameraContainer,
            @NonNull CameraSeekBar exposureSeekBar, @NonNull ImageView ivChange,
            @NonNull ImageView ivExposureDown, @NonNull ImageView ivExposureUp,
            @NonNull ImageView ivFilter, @NonNull ImageView ivFlash, @NonNull ImageView ivGallery,
            @NonNull ImageView ivOpenFire, @NonNull ImageView ivSkin,
            @NonNull ImageView ivTakePhoto, @NonNull ImageView ivTakeVideo,
            @NonNull RepeatImageView ivZoomDown, @NonNull RepeatImageView ivZoomUp,
            @NonNull LinearLayout llFilter, @NonNull LinearLayout llFlash,
            @NonNull LinearLayout llOpenVip, @NonNull LinearLayout llRecording,
            @NonNull LinearLayout llSkin, @NonNull LinearLayout llUserCenter,
            @NonNull RelativeLayout rlBottom, @NonNull SensorView sensorView,
            @NonNull TextView tvDigitalInfo, @NonNull TextView tvDigitalLabel,
            @NonNull TextView tvDistance, @NonNull TextView tvExposure,
            @NonNull TextView tvRecordTime, @NonNull TextView tvZoom, @NonNull View viewRecordDot,
            @NonNull CameraSeekBar zoomSeekBar) {
        // The root is stored apart from the child fields, and it is the same object that was
        // passed to bind.
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.bottomAdContainer = bottomAdContainer;
        this.bottomSpace = bottomSpace;
        this.cameraContainer = cameraContainer;
        this.exposureSeekBar = exposureSeekBar;
        this.ivChange = ivChange;
        this.ivExposureDown = ivExposureDown;
        this.ivExposureUp = ivExposureUp;
        this.ivFilter = ivFilter;
        this.ivFlash = ivFlash;
        this.ivGallery = ivGallery;
        this.ivOpenFire = ivOpenFire;
        this.ivSkin = ivSkin;
        this.ivTakePhoto = ivTakePhoto;
        this.ivTakeVideo = ivTakeVideo;
        this.ivZoomDown = ivZoomDown;
        this.ivZoomUp = ivZoomUp;
        this.llFilter = llFilter;
        this.llFlash = llFlash;
        this.llOpenVip = llOpenVip;
        this.llRecording = llRecording;
        this.llSkin = llSkin;
        this.llUserCenter = llUserCenter;
        this.rlBottom = rlBottom;
        this.sensorView = sensorView;
        this.tvDigitalInfo = tvDigitalInfo;
        this.tvDigitalLabel = tvDigitalLabel;
        this.tvDistance = tvDistance;
        this.tvExposure = tvExposure;
        this.tvRecordTime = tvRecordTime;
        this.tvZoom = tvZoom;
        this.viewRecordDot = viewRecordDot;
        this.zoomSeekBar = zoomSeekBar;
    }

    /**
     * Returns the stored root itself, so changes made through it apply to the displayed tree.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the root's layout_ attributes have no parent
     * to build LayoutParams from.
     */
    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout root rather
        // than the parent; passing the parent to bind would fail the RelativeLayout cast. A
        // non-null parent still lets the inflater build matching LayoutParams for the root.
        View root = inflater.inflate(R.layout.activity_camera, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a tree inflated elsewhere, as long as its root is this layout's
     * RelativeLayout.
     */
    @NonNull
    public static ActivityCameraBinding bind(@NonNull View rootView) {
        // Set before each lookup to that lookup's id name, so after a break it names the view that
        // was not found.
        String missingId;
        // Any break leaves this block and skips the return, landing on the throw below.
        missingView: {
            missingId = "bannerContainer";
            // findViewById searches rootView and all its descendants, so a view nested at any
            // depth is found. With a duplicate id, whichever match the search reaches first is
            // bound.
            FrameLayout bannerContainer = rootView.findViewById(R.id.bannerContainer);
            if (bannerContainer == null) {
                break missingView;
            }

            missingId = "bottomAdContainer";
            FrameLayout bottomAdContainer = rootView.findViewById(R.id.bottomAdContainer);
            if (bottomAdContainer == null) {
                break missingView;
            }

            missingId = "bottomSpace";
            View bottomSpace = rootView.findViewById(R.id.bottomSpace);
            if (bottomSpace == null) {
                break missingView;
            }

            missingId = "cameraContainer";
            FrameLayout cameraContainer = rootView.findViewById(R.id.cameraContainer);
            if (cameraContainer == null) {
                break missingView;
            }

            missingId = "exposureSeekBar";
            // The lookups run in field order, so when several ids are missing only the first is
            // reported. If ivFlash and tvZoom are both absent, the message names ivFlash.
            CameraSeekBar exposureSeekBar = rootView.findViewById(R.id.exposureSeekBar);
            if (exposureSeekBar == null) {
                break missingView;
            }

            missingId = "ivChange";
            ImageView ivChange = rootView.findViewById(R.id.ivChange);
            if (ivChange == null) {
                break missingView;
            }

            missingId = "ivExposureDown";
            ImageView ivExposureDown = rootView.findViewById(R.id.ivExposureDown);
            if (ivExposureDown == null) {
                break missingView;
            }

            missingId = "ivExposureUp";
            ImageView ivExposureUp = rootView.findViewById(R.id.ivExposureUp);
            if (ivExposureUp == null) {
                break missingView;
            }

            missingId = "ivFilter";
            ImageView ivFilter = rootView.findViewById(R.id.ivFilter);
            if (ivFilter == null) {
                break missingView;
            }

            missingId = "ivFlash";
            ImageView ivFlash = rootView.findViewById(R.id.ivFlash);
            if (ivFlash == null) {
                break missingView;
            }

            missingId = "ivGallery";
            ImageView ivGallery = rootView.findViewById(R.id.ivGallery);
            if (ivGallery == null) {
                break missingView;
            }

            missingId = "ivOpenFire";
            ImageView ivOpenFire = rootView.findViewById(R.id.ivOpenFire);
            if (ivOpenFire == null) {
                break missingView;
            }

            missingId = "ivSkin";
            ImageView ivSkin = rootView.findViewById(R.id.ivSkin);
            if (ivSkin == null) {
                break missingView;
            }

            missingId = "ivTakePhoto";
            ImageView ivTakePhoto = rootView.findViewById(R.id.ivTakePhoto);
            if (ivTakePhoto == null) {
                break missingView;
            }

            missingId = "ivTakeVideo";
            ImageView ivTakeVideo = rootView.findViewById(R.id.ivTakeVideo);
            if (ivTakeVideo == null) {
                break missingView;
            }

            missingId = "ivZoomDown";
            // A view with this id whose class is not RepeatImageView fails the cast here, before
            // any later lookup runs.
            RepeatImageView ivZoomDown = rootView.findViewById(R.id.ivZoomDown);
            if (ivZoomDown == null) {
                break missingView;
            }

            missingId = "ivZoomUp";
            RepeatImageView ivZoomUp = rootView.findViewById(R.id.ivZoomUp);
            if (ivZoomUp == null) {
                break missingView;
            }

            missingId = "llFilter";
            LinearLayout llFilter = rootView.findViewById(R.id.llFilter);
            if (llFilter == null) {
                break missingView;
            }

            missingId = "llFlash";
            LinearLayout llFlash = rootView.findViewById(R.id.llFlash);
            if (llFlash == null) {
                break missingView;
            }

            missingId = "llOpenVip";
            LinearLayout llOpenVip = rootView.findViewById(R.id.llOpenVip);
            if (llOpenVip == null) {
                break missingView;
            }

            missingId = "llRecording";
            LinearLayout llRecording = rootView.findViewById(R.id.llRecording);
            if (llRecording == null) {
                break missingView;
            }

            missingId = "llSkin";
            LinearLayout llSkin = rootView.findViewById(R.id.llSkin);
            if (llSkin == null) {
                break missingView;
            }

            missingId = "llUserCenter";
            LinearLayout llUserCenter = rootView.findViewById(R.id.llUserCenter);
            if (llUserCenter == null) {
                break missingView;
            }

            missingId = "rlBottom";
            RelativeLayout rlBottom = rootView.findViewById(R.id.rlBottom);
            if (rlBottom == null) {
                break missingView;
            }

            missingId = "sensorView";
            SensorView sensorView = rootView.findViewById(R.id.sensorView);
            if (sensorView == null) {
                break missingView;
            }

            missingId = "tvDigitalInfo";
            TextView tvDigitalInfo = rootView.findViewById(R.id.tvDigitalInfo);
            if (tvDigitalInfo == null) {
                break missingView;
            }

            missingId = "tvDigitalLabel";
            TextView tvDigitalLabel = rootView.findViewById(R.id.tvDigitalLabel);
            if (tvDigitalLabel == null) {
                break missingView;
            }

            missingId = "tvDistance";
            TextView tvDistance = rootView.findViewById(R.id.tvDistance);
            if (tvDistance == null) {
                break missingView;
            }

            missingId = "tvExposure";
            TextView tvExposure = rootView.findViewById(R.id.tvExposure);
            if (tvExposure == null) {
                break missingView;
            }

            missingId = "tvRecordTime";
            TextView tvRecordTime = rootView.findViewById(R.id.tvRecordTime);
            if (tvRecordTime == null) {
                break missingView;
            }

            missingId = "tvZoom";
            TextView tvZoom = rootView.findViewById(R.id.tvZoom);
            if (tvZoom == null) {
                break missingView;
            }

            missingId = "viewRecordDot";
            View viewRecordDot = rootView.findViewById(R.id.viewRecordDot);
            if (viewRecordDot == null) {
                break missingView;
            }

            missingId = "zoomSeekBar";
            // This is the last lookup, and passing it means all 33 child views were found.
            CameraSeekBar zoomSeekBar = rootView.findViewById(R.id.zoomSeekBar);
            if (zoomSeekBar == null) {
                break missingView;
            }

            // The root cast runs only after every child is found, so a root of the wrong class
            // shows up as ClassCastException rather than as a missing id.
            return new ActivityCameraBinding((RelativeLayout) rootView, bannerContainer,
                    bottomAdContainer, bottomSpace, cameraContainer, exposureSeekBar, ivChange,
                    ivExposureDown, ivExposureUp, ivFilter, ivFlash, ivGallery, ivOpenFire, ivSkin,
                    ivTakePhoto, ivTakeVideo, ivZoomDown, ivZoomUp, llFilter, llFlash, llOpenVip,
                    llRecording, llSkin, llUserCenter, rlBottom, sensorView, tvDigitalInfo,
                    tvDigitalLabel, tvDistance, tvExposure, tvRecordTime, tvZoom, viewRecordDot,
                    zoomSeekBar);
        }
        // Reached only through a break. The message is the fixed prefix followed by the missing
        // id, such as "Missing required view with ID: tvZoom".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
