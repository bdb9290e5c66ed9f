import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;
import java.util.Stack;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class DamaPlatno extends JPanel implements MouseListener
{
	private static final long serialVersionUID = 1L;
	private int 			iSirkaPolicka;
	private int 			iLeveOdsazeni=0;
	private int 			iHorniOdsazeni=0;
	Sachovnice sachovnice;
	private Stack<Sachovnice> sachStack;
	private Rectangle2D[] cernaPolicka;
	private int 			iSirka;
	private int 			iVyska; 
	
	
	private int 			iSirkaSachovnice;
	
	public DamaPlatno()
	{
		super();
		this.setOpaque(true);
		this.addMouseListener(this);
		sachStack = new Stack<Sachovnice>();
		// One rectangle per playable dark square, indexed 0..31 like board positions; the real
		// bounds are filled in on each paint.
		cernaPolicka=new Rectangle2D.Double[32];
		for(int i=0; i<32;i++) cernaPolicka[i]=new Rectangle2D.Double();
    // Starts a game with white at once, so the sachovnice field is never null at first paint.
    novaHra(Sachovnice.BILY);
	}
	public int getHorniOdsazeni()
	{
		return iHorniOdsazeni;
	}
	public int getLeveOdsazeni()
	{
		return iLeveOdsazeni;
	}
	public Sachovnice getSachovnice()
	{
		return sachovnice;
	}
	public int getSirka()
	{
		return iSirka;
	}
	public int getSirkaPolicka()
	{
		return iSirkaPolicka;
	}
	public int getSirkaSachovnice()
	{
		return iSirkaSachovnice;
	}
	public int getVyska()
	{
		return iVyska;
	}
	/**Metoda testuje zda skončila hra*/
	public boolean konecHry()
	{
		boolean vysledek=sachovnice.konecHry();
		// Shows the winner dialog as a side effect, so each true result also pops up a message.
		if(vysledek) JOptionPane.showMessageDialog(this,
			      "Vítěz : "+sachovnice.getVitez(),
			      "Konec hry",
			      JOptionPane.INFORMATION_MESSAGE);
		return vysledek;
	}
	/**Metoda pro vykreslení bílých polí*/
	private void kresliBilaPolicka(Graphics g)
	{
		Graphics2D g2=(Graphics2D)g;
		Rectangle2D rect = new Rectangle2D.Double();
		g2.setPaint(Color.WHITE);
		for(int i=0; i<8;i++)
	    {
			for(int j=0; j<4;j++)
	    	{
				if(i%2==0) 
				{
					// Even rows start with a light square, so light squares sit in columns 0, 2,
					// 4, 6; on odd rows they move one column right.
					rect.setRect(iLeveOdsazeni+2*j*iSirkaPolicka,iHorniOdsazeni+i*iSirkaPolicka,
				  		        iSirkaPolicka,iSirkaPolicka);
					g2.fill(rect);
				}
				else if(i%2==1)
				{
					rect.setRect(iLeveOdsazeni+(2*j+1)*iSirkaPolicka,iHorniOdsazeni+i*iSirkaPolicka,
				  		        iSirkaPolicka,iSirkaPolicka);
					g2.fill(rect);
				}
	    	}
	    }
	}
	/**Metoda pro vykreslení černých polí*/
	private void kresliCernaPolicka(Graphics g)
	{
		Graphics2D g2=(Graphics2D)g;
		Rectangle2D rect = new Rectangle2D.Double();
		g2.setPaint(Color.DARK_GRAY);
		for(int i=0; i<8;i++)
		{
			for(int j=0; j<4;j++)
	    	{
				 // Squares in the selected move path are drawn lighter to show the planned jumps.
				 if (sachovnice.vybrane.contains(new Integer(4*i+j))) g2.setPaint(Color.LIGHT_GRAY);
				 else g2.setPaint(Color.GRAY);
				if(i%2==0) 
				{
					rect.setRect(iLeveOdsazeni+(2*j+1)*iSirkaPolicka,iHorniOdsazeni+i*iSirkaPolicka,
				  		        iSirkaPolicka,iSirkaPolicka);
					// A copy is stored because rect is reused on each pass; mouseClicked hit-tests
					// against these stored bounds.
					cernaPolicka[4*i+j]=(Rectangle2D)rect.clone();
					g2.fill(rect);
				}
				else if(i%2==1)
				{
					rect.setRect(iLeveOdsazeni+2*j*iSirkaPolicka,iHorniOdsazeni+i*iSirkaPolicka,
				  		        iSirkaPolicka,iSirkaPolicka);
					cernaPolicka[4*i+j]=(Rectangle2D)rect.clone();
					g2.fill(rect);
				}
	    	}
	    }
	}
	/**Metoda pro vykreslení jedné figurky*/
	public void kresliFigurku(int pozice, int barva, Graphics g)
	{
		Graphics2D g2=(Graphics2D)g;
		// Black stones and queens are drawn black and the rest white; queens get an inner ring.
		g2.setPaint((barva!=Sachovnice.CERNY && barva!=Sachovnice.CERNA_DAMA)?Color.WHITE:Color.BLACK);
		if(pozice<0) return;
		// The +1 leaves a 1px gap inside the square.
		int startPosX=this.posNaX(pozice)+1;
		int startPosY=this.posNaY(pozice)+1;
		if(barva<Sachovnice.DAMA) g2.fill(new Ellipse2D.Double(startPosX, startPosY,iSirkaPolicka-2, iSirkaPolicka-2));
		if(barva==Sachovnice.BILA_DAMA) 
		{
			g2.fill(new Ellipse2D.Double(startPosX, startPosY,iSirkaPolicka-2, iSirkaPolicka-2));
			g2.setPaint(Color.BLACK);
			double sirkaVnitrnihoPolicka=iSirkaPolicka*0.5;
			// Centres the ring, half a square wide, inside the piece: with a 40px square and start
			// 1, x = 1 + 19 − 10 = 10.
			double startPosXdama=startPosX+((iSirkaPolicka-2)/2.0)-(sirkaVnitrnihoPolicka/2.0);
			double startPosYdama=startPosY+((iSirkaPolicka-2)/2.0)-(sirkaVnitrnihoPolicka/2.0);
			g2.draw(new Ellipse2D.Double(startPosXdama, startPosYdama,sirkaVnitrnihoPolicka, sirkaVnitrnihoPolicka));
		}
		if(barva==Sachovnice.CERNA_DAMA) 
		{
			g2.fill(new Ellipse2D.Double(startPosX, startPosY,iSirkaPolicka-2, iSirkaPolicka-2));
			g2.setPaint(Color.WHITE);
			double sirkaVnitrnihoPolicka=iSirkaPolicka*0.5;
			double startPosXdama=startPosX+((iSirkaPolicka-2)/2.0)-(sirkaVnitrnihoPolicka/2.0);
			double startPosYdama=startPosY+((iSirkaPolicka-2)/2.0)-(sirkaVnitrnihoPolicka/2.0);
			g2.draw(new Ellipse2D.Double(startPosXdama, startPosYdama,sirkaVnitrnihoPolicka, sirkaVnitrnihoPolicka));
		}
	}
	/**Metoda pro vykreslení všech kamenů*/
	private void kresliKameny(int[] kameny,Graphics g)
    {
        for (int i=0; i<32;i++) 
        {
            if(sachovnice.getPos(i)!=0)
            {
                kresliFigurku(i,sachovnice.getPos(i),g);
            }
        }         
    }
	/**Metoda pro vykreslení herní desky*/
	private void kresliSachovnici(Graphics g)
	{
		// Recomputes sizes so the square bounds follow the current panel size.
		updateRozmery();
		Graphics2D g2=(Graphics2D)g;
		g2.setPaint(Color.LIGHT_GRAY);
		g2.fill(new Rectangle2D.Double(0,0,this.getWidth(),this.getHeight()));
		// Must run before any click is handled, as it fills cernaPolicka for the hit test.
		kresliCernaPolicka(g);
		kresliBilaPolicka(g);
		g2.setPaint(Color.BLACK);
		g2.draw(new Rectangle2D.Double(iLeveOdsazeni,
								iHorniOdsazeni,
								8*iSirkaPolicka,
								8*iSirkaPolicka));
	}
	/**Metoda spuštěná při kliknutí myši na černé pole*/
	public void mouseClicked(MouseEvent e) 
	{
		//zjisti pozici na které došlo ke kliknutí myší
		int pos=-1;
		// Squares do not overlap, so at most one matches; pos stays −1 for light squares and the
		// margin.
		for(int i=0;i<32;i++) if(cernaPolicka[i].contains(e.getX(),e.getY())) pos=i;
		//nebylo stisknuto žádné černé políčko
		if(pos==-1)
		{
			this.repaint();
			return;
		}
		Sachovnice sach=this.getSachovnice();
		//zjisti barvu kamene
		int barva=sach.maBarvu(pos);
		//políčko není jen tak do stisknuto ale došlo ke stisknutí určitého kamene!
    if(!sach.jePrazdny(pos) && ((barva==Sachovnice.BILY && sach.getCurrentPlayer()==Sachovnice.BILY) ||
            (barva==Sachovnice.CERNY && sach.getCurrentPlayer()==Sachovnice.CERNY)))
		{
			//zjisti pokud je zásobník prázdný vlož toto výchozí políčko na zásobník
			if(sach.vybrane.isEmpty()) sach.vybrane.add(new Integer(pos));
			//toto políčko není výchozí políčko
			else
			{
				//stačí zjistit poslední políčko
				int tmp=sach.vybrane.getLast().intValue();				
				if(tmp==pos) 
					{
						sach.vybrane.removeLast();
					}
				else
					{
					    JOptionPane.showMessageDialog(null, "Špatný tah!", "Chyba", JOptionPane.ERROR_MESSAGE);
					}
			}
			this.repaint();
			return;
		}
		//došlo ke stisknutí volného políčka - jedná se tah figurkou nebo zrušení již naplánovaného tahu
		boolean good=false;
		//musí být alespoň jedno políčko v zásobníku tahů
		if(!sach.vybrane.isEmpty())
		{			
			//pokud je zásobník s konfiguracemi prázdný vlož na něj aktuální konfiguraci
			Sachovnice tmpSach;
            // sachStack holds the board after each partial jump; its bottom is a copy of the board
            // before the move.
            if(this.sachStack.isEmpty()) 
			{
				tmpSach=sach.clone();
				this.sachStack.push(tmpSach);				
			}
            //jinak načti z vrcholu zásobníku aktuální tvar šachovnice
            else tmpSach=this.sachStack.peek();
            //načti poslední vybrané políčko
            int from=sach.vybrane.getLast().intValue();
            //pokud se povede zjistit jestli se tam lze posunout            
            if(tmpSach.skokOk(from,pos))
			{                
				// Clones before jumping so the board on the stack stays as it was for undo.
				tmpSach=tmpSach.clone();
				boolean isAttacking=tmpSach.musiUtocit();
				tmpSach.skoc(from,pos);
				//kontrola že hráč musi utočit a zároveň může utočit v dalším směru                
				if(!(isAttacking && tmpSach.muzeUtocit(pos)))
				{
					//hráč nemusí utočit a nebo nemůže další skok zrealizuj tedy tento tah
					sach.vybrane.addLast(new Integer(pos));
					tahni(sach,sach.vybrane);
					// A finished move drops all saved partial states.
					this.sachStack=new Stack<Sachovnice>();
				}
				else
        		{
					//hráč může tahnout ještě jednou takže si ulož svuj stav na zásobník
					//a příště bude z asobníku vybírat tehdejší stav šachovnice
					sach.vybrane.addLast(new Integer(pos));
					this.sachStack.push(tmpSach);
					this.repaint();
                }
                good=true;
			}
			//nebo se jedná o poslední vybrané políčko - tak ho odeber a vrať předchozí stav šachovnice
			 else 
             {
                // Clicking the last square again undoes one step: the path and board stack shrink
                // together.
                if(from==pos)
                {
                    sach.vybrane.removeLast(); 
                    this.sachStack.pop();
                    this.repaint();
                    good=true;
                }
             }
		}
		if(!good) JOptionPane.showMessageDialog(this, "Špatný tah!", "Chyba", JOptionPane.ERROR_MESSAGE);
		this.repaint();
	}
	public void mousePressed(MouseEvent e)
	{		
	}
	public void mouseReleased(MouseEvent e)
	{
	}
	public void mouseEntered(MouseEvent e)
	{
	}
	public void mouseExited(MouseEvent e)
	{
	}
	/**Metoda spuštěná při vytvoření nové hry*/
	public void novaHra(int color)
	{	
        sachovnice = new Sachovnice(color);
        this.sachStack=new Stack<Sachovnice>();
        // White always moves first, whichever side the human plays.
        sachovnice.setCurrentPlayer(Sachovnice.BILY);
        //testuje barvu hráče
        if(color==Sachovnice.CERNY) 
        {
            // If the human plays black, the computer answers at once and the turn goes to black.
            sachovnice.pocitac.hraj();
            sachovnice.setCurrentPlayer(Sachovnice.CERNY);
        }
		this.repaint();						
	}
	protected void paintComponent(Graphics g)
	{	
		super.paintComponent(g);
		updateRozmery();
		Graphics2D g2=(Graphics2D)g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setPaint(Color.WHITE);
		g2.fill(new Rectangle2D.Double(0,0,this.getWidth(),this.getHeight()));
		kresliSachovnici(g);
		g2.setPaint(Color.BLACK);
		g2.draw(new Rectangle2D.Double(iLeveOdsazeni,
								iHorniOdsazeni,
								8*iSirkaPolicka,
								8*iSirkaPolicka));
		kresliKameny(sachovnice.getKameny(),g);
		
	}
	/**Metoda vrací svislou souřadnici pole na pozici (podle řádku)*/
	public int posNaY(int pos)
	{
		int radek=Sachovnice.posNaRadek(pos);
		return (radek*iSirkaPolicka)+iHorniOdsazeni;
	}
	/**Metoda vrací vodorovnou souřadnici pole na pozici (podle sloupce)*/
	public int posNaX(int pos)
	{
		int sloupec=Sachovnice.posNaSloupec(pos);
		return iLeveOdsazeni+(sloupec*iSirkaPolicka);
	}
	public void setHorniOdsazeni(int p_horniOdsazeni)
	{
		iHorniOdsazeni=p_horniOdsazeni;
	}
	public void setLeveOdsazeni(int p_leveOdsazeni)
	{
		iLeveOdsazeni=p_leveOdsazeni;
	}
	public void setSirka(int p_sirka)
	{
		iSirka=p_sirka;
	}
	/**Metoda pro vykonání tahu na šachovnici*/
	public void tahni(Sachovnice sach, LinkedList<Integer> skoky)
	{
		LinkedList<Object> moveList=new LinkedList<Object>();
		int to=0;
		// Turns the picked squares into Skok steps between neighbours: path [9, 18, 27] gives
		// Skok(9,18) and Skok(18,27).
		int from=skoky.removeFirst().intValue();
		while(!skoky.isEmpty())
		{
			to=skoky.removeFirst().intValue();			
			moveList.addLast(new Skok(from,to));
			from=to;			
		}
		sach.skoc(moveList);
		this.repaint();
		// vybrane is cleared here, though skoky has already been emptied above.
		sach.vybrane.clear();
		this.sachStack=new Stack<Sachovnice>();
		// The computer moves only if the game has not ended; the end is checked again after its
		// move.
		if(!this.konecHry())
        {
            sachovnice.pocitac.hraj();
            this.repaint();
            this.konecHry();
        }
	}
	
    
    /**Metoda aktualizuje rozměry potřebné pro vykreslení šachovnice*/
	public void updateRozmery()
	{ 
		iSirka=this.getWidth();
		iVyska=this.getHeight(); 			
		// Keeps a 5px margin on each side of the shorter edge: with 598×300, the board is 290 and
		// each square 36 (integer division).
		iSirkaSachovnice=Math.min(iSirka,iVyska)-10;
		iSirkaPolicka=iSirkaSachovnice/8;
		// Centres the board across the width; the top is fixed at 5px.
		iLeveOdsazeni=(this.getWidth()/2)-(iSirkaSachovnice/2);
		iHorniOdsazeni=5;		
	}
}
