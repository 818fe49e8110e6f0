/*
 * Keeps an append-only event log in memory, shared through the static instance. Add and GetEvents
 * lock the same object, and GetEvents hands back a copy, so callers cannot change the log through
 * it and later additions never appear in an earlier snapshot.
 */
package shared.MobileVoip;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The app's event log: keeps each event in memory, in the order it was added.
 */
public class EventDbs
{
	public static final EventDbs instance = new EventDbs();

	public enum EventType
	{
		Application
	}

	public static class Event
	{
		public final EventType Type;
		public final Date Time;
		public final String Text;

		Event(EventType _type, Date _time, String _text)
		{
			Type = _type;
			Time = _time;
			Text = _text;
		}
	}

	private final List<Event> mEvents = new ArrayList<Event>();

	public synchronized void Add(EventType _type, String _text)
	{
		// The timestamp is taken here, when Add runs; callers cannot supply one.
		mEvents.add(new Event(_type, new Date(), _text));
	}

	public synchronized List<Event> GetEvents()
	{
		return new ArrayList<Event>(mEvents);
	}
}
