package text.match;

import A2.c_2;

import java.util.regex.Matcher;

// List view of the group values of a regex match; unmatched groups read as "".
public final class MatchGroupList extends e9.e_2 {
	public final c_2 matchResult;


	public MatchGroupList(c_2 matchresult) {
		super(0);

		matchResult = matchresult;
	}


	// all capturing groups plus group 0, the whole match
	@Override
	public final int a() {
		// For example, the pattern "(a)(b)?" gives 3.
		return ((Matcher) matchResult.b).groupCount() + 1;
	}


	@Override
	public final boolean contains(Object obj) {
		// Non-String arguments never match, so they never reach the superclass.
		if (!(obj instanceof String)) {
			return false;
		} else {
			return super.contains((String) obj);
		}
	}


	@Override
	public final Object get(int i) {
		// An index outside 0..a()-1 makes Matcher throw IndexOutOfBoundsException.
		String group = ((Matcher) matchResult.b).group(i);

		// A group that took no part, e.g. "(b)?" against "a", reads as "". This means indexOf("")
		// can find it.
		if (group == null) {
			return "";
		} else {
			return group;
		}
	}


	@Override
	public final int indexOf(Object obj) {
		if (!(obj instanceof String)) {
			return -1;
		} else {
			return super.indexOf((String) obj);
		}
	}


	@Override
	public final int lastIndexOf(Object obj) {
		if (!(obj instanceof String)) {
			return -1;
		} else {
			return super.lastIndexOf((String) obj);
		}
	}
}
