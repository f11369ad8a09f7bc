/*
 * Stand-in for the nend banner SDK's listener, which no registry serves. Nothing calls a method
 * of it, so it declares none.
 */
package net.nend.android;

public interface NendAdListener
{
}
