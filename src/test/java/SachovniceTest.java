/*
 * Checks the draughts rules in Sachovnice without the panel: steps, compulsory and chained
 * captures, crowning, the sliding queen, and the computer's choice of move. Boards come from
 * poloz, so each test sees only the stones it names. mozneSkoky is compared through toString,
 * where one move prints as (from,to) and a chain as a bracketed list of steps. skoc takes either
 * one step or a whole chain.
 */
import static org.junit.Assert.*;

import java.util.LinkedList;

import org.junit.Test;

/** The rules under the jobs: Sachovnice's moves and captures, and DamaUI's choice. */
public class SachovniceTest
{
	/** Empties the board and lays the given stones: position, stone, position, stone ... */
	static Sachovnice poloz(Sachovnice s, int hrac, int... kameny)
	{
		for (int i = 0; i < 32; i++) s.setPos(i, Sachovnice.PRAZDNY);
		// Stones are read in pairs, so kameny must have even length, and an odd count makes
		// kameny[i + 1] throw. A later pair for the same square overwrites an earlier one.
		for (int i = 0; i < kameny.length; i += 2) s.setPos(kameny[i], kameny[i + 1]);
		s.setCurrentPlayer(hrac);
		return s;
	}

	private static Sachovnice deska(int hrac, int... kameny)
	{
		// poloz clears the new board first, so its starting position never matters.
		return poloz(new Sachovnice(1), hrac, kameny);
	}

	@Test
	public void pawnsStepForwardOnly()
	{
		Sachovnice s = deska(1, 22, 1, 9, 2);
		assertTrue(s.skokOk(22, 17));
		assertFalse("backwards", s.skokOk(22, 26));
		// 22 to 13 covers two rows with no stone between them to capture.
		assertFalse("too far", s.skokOk(22, 13));
		assertFalse("not the side to move", s.skokOk(9, 13));
		s.setCurrentPlayer(2);
		assertTrue(s.skokOk(9, 13));
		assertFalse("backwards", s.skokOk(9, 5));
	}

	@Test
	public void captureIsCompulsory()
	{
		Sachovnice s = deska(1, 22, 1, 30, 1, 17, 2);
		assertTrue(s.musiUtocit());
		// 30 to 25 is a plain step, refused because 22 can capture 17.
		assertFalse("a plain step while a capture is open", s.skokOk(30, 25));
		assertEquals("[(22,13)]", s.mozneSkoky().toString());
		s.skoc(22, 13);
		assertEquals(0, s.getPos(17));
		assertEquals(2, s.getCurrentPlayer());
	}

	@Test
	public void multipleCapturesForAStoneAndAQueen()
	{
		Sachovnice s = deska(1, 26, 1, 22, 2, 13, 2);
		// The chain 26 to 17 to 8, taking 22 and then 13, is listed as a single entry.
		assertEquals("[[(26,17), (17,8)]]", s.mozneSkoky().toString());
		s.skoc(26, 17);
		// The turn does not pass after the first jump, so a second skoc finishes the chain.
		assertEquals("the same side goes on capturing", 1, s.getCurrentPlayer());
		s.skoc(17, 8);
		assertEquals(2, s.getCurrentPlayer());
		assertEquals(0, s.getPos(13));

		s = deska(1, 28, Sachovnice.BILA_DAMA, 21, 2, 18, 2);
		LinkedList<Object> skoky = s.mozneSkoky();
		// The queen jumps 21 to land on 14, then jumps 18 and may stop on either 23 or 27, giving
		// two chains.
		assertEquals("[[(28,14), (14,23)], [(28,14), (14,27)]]", skoky.toString());
		// Entries are typed Object, so a chain is cast back to LinkedList before it is passed to
		// skoc.
		s.skoc((LinkedList<Object>) skoky.getFirst());
		assertEquals(Sachovnice.BILA_DAMA, s.getPos(23));
		assertEquals(0, s.getPos(21));
		assertEquals(0, s.getPos(18));
	}

	@Test
	public void blackPawnOnTheBottomRowBecomesAQueen()
	{
		Sachovnice s = deska(2, 25, 2, 5, 1);
		s.skoc(25, 29);
		assertEquals(Sachovnice.CERNA_DAMA, s.getPos(29));
	}

	@Test
	public void queenSlidesAndCapturesAtADistance()
	{
		Sachovnice s = deska(2, 28, Sachovnice.CERNA_DAMA, 31, 1);
		// All seven are plain stops along the queen's open diagonal, up to 3.
		assertEquals(7, s.mozneSkoky().size());
		assertTrue(s.skokOk(28, 3));
		assertFalse("not along a diagonal", s.skokOk(28, 30));

		s = deska(2, 0, Sachovnice.CERNA_DAMA, 14, 1, 31, 1);
		assertFalse("one stone has to stop a plain slide", s.skokOk(0, 9));
		// Past the white stone on 14 the queen may land on 23 or further on 27, and skoc removes
		// 14.
		assertTrue(s.skokOk(0, 23));
		assertTrue(s.skokOk(0, 27));
		s.skoc(0, 27);
		assertEquals(0, s.getPos(14));
		assertEquals(Sachovnice.CERNA_DAMA, s.getPos(27));

		s = deska(2, 0, Sachovnice.CERNA_DAMA, 14, 1, 18, 1);
		assertFalse("two stones in a row cannot be jumped", s.skokOk(0, 23));
	}

	@Test
	public void computerTakesTheMaterialOnOffer()
	{
		Sachovnice s = deska(2, 0, 2, 5, 1, 12, 2, 16, 1, 25, 1, 31, 1);
		// Black may take 5 with 0 to 9, or take 16 and 25 with 12 to 21 to 30.
		assertEquals("[(0,9), [(12,21), (21,30)]]", s.mozneSkoky().toString());
		// hraj plays black's move itself. Here it must pick the two-stone chain, which crowns on
		// 30, and then white is to move.
		s.pocitac.hraj();
		assertEquals("the double capture, not the first one listed", Sachovnice.CERNA_DAMA, s.getPos(30));
		assertEquals(0, s.getPos(16));
		assertEquals(0, s.getPos(25));
		assertEquals(1, s.getPos(5));
		assertEquals(1, s.getCurrentPlayer());
	}
}
