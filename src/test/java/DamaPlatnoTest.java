/*
 * Drives a DamaPlatno board panel the way a user would. It sends synthetic mouse clicks at board
 * squares, then checks the board, the selection and the painted image. Each test gets a new
 * 330x330 panel that has painted once into an offscreen image. klikni turns board positions into
 * pixels through the panel's own posNaX, posNaY and getSirkaPolicka. Positions are laid straight
 * into the panel's board through SachovniceTest.poloz. After a finished white move, the tests
 * expect the computer's black reply to have been played already.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.HeadlessException;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

/** One test a job of JOBS.md, through the board panel as DamaGui joins it. */
public class DamaPlatnoTest
{
	private final DamaPlatno platno = new DamaPlatno();
	/**
	 * Offscreen target the same size as the panel, so painting needs no window and pixels can be
	 * read back with getRGB.
	 */
	private final BufferedImage obraz = new BufferedImage(330, 330, BufferedImage.TYPE_INT_RGB);

	public DamaPlatnoTest()
	{
		// The size is set before the one paint call, and both happen before any click is sent.
		platno.setSize(330, 330);
		platno.paint(obraz.getGraphics());
	}

	private void klikniXY(int x, int y)
	{
		// Calls the listener method directly with a one-click event at (x, y), so its effect is
		// visible as soon as the call returns.
		platno.mouseClicked(new MouseEvent(platno, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false));
	}

	private void klikni(int... pozice)
	{
		int pul = platno.getSirkaPolicka() / 2;
		// Each position is clicked in turn at posNaX/posNaY plus half a square, so klikni(22, 17)
		// first selects 22 and then lands on 17.
		for (int pos : pozice) klikniXY(platno.posNaX(pos) + pul, platno.posNaY(pos) + pul);
	}

	private Sachovnice poloz(int hrac, int... kameny)
	{
		// Works on the panel's own board object, so later clicks and reads see the laid position.
		return SachovniceTest.poloz(platno.getSachovnice(), hrac, kameny);
	}

	private static void assertZacatek(Sachovnice s)
	{
		// Start position: 0 to 11 hold black (2), 12 to 19 are empty, and 20 to 31 hold white (1).
		// For example, i = 15 expects 0.
		for (int i = 0; i < 32; i++) assertEquals("pole " + i, i < 12 ? 2 : i < 20 ? 0 : 1, s.getPos(i));
		assertEquals(1, s.getCurrentPlayer());
	}

	@Test
	public void startLaysBothSidesAndWhiteMovesFirst()
	{
		assertZacatek(platno.getSachovnice());
	}

	@Test
	public void newGameAsWhiteDropsTheUnfinishedMove()
	{
		klikni(22);
		platno.novaHra(1);
		assertZacatek(platno.getSachovnice());
		assertTrue(platno.getSachovnice().vybrane.isEmpty());
		klikni(22, 17);
		assertEquals(1, platno.getSachovnice().getPos(17));
	}

	@Test
	public void newGameAsBlackAfterARefusedMoveLetsBlackMove()
	{
		klikni(22);
		// The refused move is expected to surface as HeadlessException, which AWT throws when a
		// window would open with no display. The selection of 22 stays, so clicking 22 again lets
		// it go.
		assertThrows(HeadlessException.class, () -> klikni(14));
		klikni(22);
		platno.novaHra(2);
		Sachovnice s = platno.getSachovnice();
		assertEquals(2, s.getCurrentPlayer());
		int bileDole = 0;
		for (int i = 20; i < 32; i++) if (s.getPos(i) == 1) bileDole++;
		// One white stone missing from squares 20 to 31 shows that the computer moved first.
		assertEquals("the computer opened with white", 11, bileDole);
		klikni(8, 13);
		assertEquals(2, s.getPos(13));
		assertEquals(0, s.getPos(8));
		assertEquals("the computer answered", 2, s.getCurrentPlayer());
	}

	@Test
	public void moveMakesTheStepAndTheComputerAnswers()
	{
		klikni(22, 17);
		Sachovnice s = platno.getSachovnice();
		assertEquals(1, s.getPos(17));
		assertEquals(0, s.getPos(22));
		assertEquals(1, s.getCurrentPlayer());
		int cerneNahore = 0;
		// Eleven black stones left on 0 to 11 show that black has already replied, and white is to
		// move again.
		for (int i = 0; i < 12; i++) if (s.getPos(i) == 2) cerneNahore++;
		assertEquals(11, cerneNahore);
	}

	@Test
	public void multipleCaptureIsClickedStepByStepWithStepBackAndLetGo()
	{
		// White on 26, black on 22 and 13, and a spare black stone on 0 that only the computer's
		// reply can move.
		Sachovnice s = poloz(1, 26, 1, 22, 2, 13, 2, 0, 2);
		klikni(26, 26);
		assertTrue("a second click lets the stone go", s.vybrane.isEmpty());
		klikni(26, 17);
		assertEquals("[26, 17]", s.vybrane.toString());
		// Mid-chain, the path is held in vybrane and the captured stones stay on the board until
		// the last landing is clicked.
		assertEquals("nothing leaves before the last landing", 2, s.getPos(22));
		platno.paint(obraz.getGraphics());
		int pul = platno.getSirkaPolicka() / 2;
		assertEquals("the path is lighter", Color.LIGHT_GRAY.getRGB(),
				obraz.getRGB(platno.posNaX(17) + pul, platno.posNaY(17) + pul));
		// Clicking the last landing square again steps back one landing.
		klikni(17);
		assertEquals("[26]", s.vybrane.toString());
		klikni(17, 8);
		assertEquals(1, s.getPos(8));
		assertEquals(0, s.getPos(26));
		assertEquals(0, s.getPos(22));
		assertEquals(0, s.getPos(13));
		// Square 0 empties only because black answered the finished double capture.
		assertEquals("the computer answered", 0, s.getPos(0));
	}

	@Test
	public void wrongMoveIsRefusedAndMarginClicksDoNothing()
	{
		klikni(22);
		assertThrows(HeadlessException.class, () -> klikni(14));
		assertZacatek(platno.getSachovnice());
		klikniXY(2, 2);
		// Clicks outside the squares, near the corner and left of square 0, must change neither
		// the board nor the selection.
		klikniXY(platno.posNaX(0) - 20, platno.posNaY(0) + 20);
		assertZacatek(platno.getSachovnice());
		assertEquals("[22]", platno.getSachovnice().vybrane.toString());
	}

	@Test
	public void computerCapturesWhenItMust()
	{
		Sachovnice s = poloz(1, 21, 1, 31, 1, 13, 2, 0, 2);
		// White 21 to 17 lands next to black 13. The reply must be the capture 13 over 17 to 22,
		// and the stone on 0 stays where it is.
		klikni(21, 17);
		assertEquals(0, s.getPos(17));
		assertEquals(0, s.getPos(13));
		assertEquals(2, s.getPos(22));
		assertEquals(2, s.getPos(0));
	}

	@Test
	public void stoneOnTheFarRowBecomesAQueenThatSlides()
	{
		Sachovnice s = poloz(1, 4, 1, 11, 2);
		// 4 to 0 reaches the far row and crowns the stone. After black's reply, the queen slides 0
		// to 27 in a single move.
		klikni(4, 0);
		assertEquals(Sachovnice.BILA_DAMA, s.getPos(0));
		klikni(0, 27);
		assertEquals(Sachovnice.BILA_DAMA, s.getPos(27));
		assertEquals(0, s.getPos(0));
	}

	@Test
	public void gameEndsWhenTheSideToMoveHasNoStoneOrNoMove()
	{
		// Black is to move with only a stone on the bottom row, which has no move, so white wins.
		// Next, white is to move with no stone at all, so black wins.
		Sachovnice s = poloz(2, 20, 1, 28, 2);
		assertTrue(s.konecHry());
		assertEquals("bílý", s.getVitez());
		s = poloz(1, 0, 2);
		assertTrue(s.konecHry());
		assertEquals("černý", s.getVitez());
		s = poloz(1, 20, 1, 0, 2);
		assertFalse(s.konecHry());
	}
}
