/*
 * Implements PlatformShare without declaring any members of its own.
 */
package unnamed;

public class NoOpPlatformShare implements PlatformShare {
}
