// Stand-in (stubs/): the ad SDK's extra values of an ad response.
package extras

abstract class AdExtras
