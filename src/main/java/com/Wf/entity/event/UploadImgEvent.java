package com.Wf.entity.event;

/**
 * 压缩图片相关
 */

public class UploadImgEvent {
}
