/*
 * Binds the shared base DAO helpers to the VideoPlayModel entity.
 */
package com.valvador.ericsson.sqlite.dao;

import android.content.Context;

import com.valvador.ericsson.sqlite.model.VideoPlayModel;

public class VideoPlayDao extends BaseModelDao<VideoPlayModel> {
    public VideoPlayDao(Context context) {
        super(context, VideoPlayModel.class);
    }
}
