/*
 * Publish-side quality report type, with no fields, used by onPublisherQualityUpdate.
 */
package im.zego.zegoexpress.entity;

public class ZegoPublishStreamQuality {
}
