package eu.elsavel.interfaces.simple.publish;

/**
 * Stand-in for the author's eu.elsavel.interfaces library, which can't be had here.
 */
public interface SimplePublish1<A>
{
	public void publish(A a);
}
