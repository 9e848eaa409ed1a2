// Stand-in (stubs/): the ad SDK's video controller of an ad.
package video

abstract class VideoControl
