package org.videolan.vlc;

/**
 * Stand-in for VLC's exception for a player that could not be created.
 */
public class LibVlcException extends Exception {
	public LibVlcException(String msg) {
		super(msg);
	}
}
