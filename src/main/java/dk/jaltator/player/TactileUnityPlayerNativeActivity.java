package dk.jaltator.player;

/**
 * The main activity that TactileActivityProxy starts. The manifest's TactilePlayerActivity alias
 * points here, so a notification tap reaches the one running player.
 */
public class TactileUnityPlayerNativeActivity extends TactilePlayerActivity
{
}
