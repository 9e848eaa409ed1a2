// Stand-in (stubs/): the ad SDK's ad size.
package adcore

abstract class AdDimensions
