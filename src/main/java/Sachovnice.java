import java.util.Iterator;
import java.util.LinkedList;

/**
 * Modeluje celkový stav hry - desku, které hráči v danou chvíli hrají a jejich kameny.
 * Řeší kompletní logiku hry - vytváří možné tahy, generuje je, posunuje na nich kameny atd.
 * 
 */
public class Sachovnice implements Cloneable {

	/**
	 * Dáma bílé barvy.
	 */
	public static final int BILA_DAMA = 4;
	
	/**
	 * Bílý kámen/dáma.
	 */
	public static final int BILY = 1;

	/**
	 * Černá dáma.
	 */
	public static final int CERNA_DAMA = 5;

	/**
	 * Černý kámen/dáma.
	 */
	public static final int CERNY = 2;

	/**
	 * Dáma s libovolnou barvou.
	 */
	public static final int DAMA = 3;

	/**
	 * Prázdné políčko.
	 */
	public static final int PRAZDNY = 0;
	
	/**
	 * Konstanty udávající směry.
	 */
	private static final int DOLEVA_DOLU = 4;
	private static final int DOLEVA_NAHORU = 3;
	private static final int DOPRAVA_DOLU = 2;
	private static final int DOPRAVA_NAHORU = 1;
	private static final int ZADNY = 0;  
	
	private int bilekameny;
	private int cernekameny;
	private int computerColor;
	private int playerColor;
	private int currplayer;
	private int[] kameny = new int[32]; //je 32 pozic , na kterych muze byt nejaky kamen, jsou usporadene od levého horního rohu k pravému dolnímu
	public DamaUI pocitac;
	public LinkedList<Integer> vybrane = new LinkedList<Integer>(); //urcuje, co panacek zrovna vybral
	
	/**
	 * Metoda získá číslo řádku dané unikátní pozice.
	 * 
	 * @param pos Unikátní pozice na šachovnici
	 * @return Číslo řádku dané pozice
	 */
	public static int posNaRadek(int pos){
    	// Four playable squares per row, so row = pos/4; for example, pos 13 is in row 3.
    	return pos/4;
    }
	
	/**
	 * Metoda získá číslo sloupce dané unikátní pozice.
	 * 
	 * @param pos Unikátní pozice na šachovnici
	 * @return Číslo sloupce dané pozice
	 */
	public static int posNaSloupec(int pos){
		// Even rows start their dark squares at column 1 and odd rows at column 0. For example,
		// pos 5 gives row 1 and column (1*2)+0 = 2, and pos 0 gives row 0 and column 1.
		return ((pos)%4)*2 + (((pos)/4)%2 == 0 ? 1 : 0);
	}
	
	/**
	 * Metoda, která vypočítá unikátní pozici z daného řádku a sloupce.
	 * 
	 * @param sloupec Číslo sloupce pro danou pozici
	 * @param radek Číslo řádky pro danou pozici
	 * @return Unikátní pozici dané sloupcem a řádkem
	 */
	public static int slRadNaPos(int sloupec, int radek) {
		// Inverse of posNaRadek/posNaSloupec for playable squares only. For example, column 2 in
		// row 1 gives 4 + 2/2 = 5, and column 1 in row 0 gives 0 + 0 = 0. A light-square column
		// maps onto a neighbouring index.
		if (radek % 2 == 0) 
			return radek*4 + (sloupec-1)/2;
		else
			return radek*4 + sloupec/2;  
	}
	
	
	
	/**
	 * Konstruktor šachovnice.
	 * 
	 * @param playerColor Barva hráče vybraná na začátku hry
	 */
	public Sachovnice(int playerColor){
		// The counters are set here and again in clearKameny; both must stay in step with the
		// stones that clearKameny lays out.
		cernekameny = 12;
		bilekameny = 12;
		clearKameny(); 
		this.playerColor = playerColor;
		if(playerColor==BILY)
			computerColor = CERNY;
		else
			computerColor = BILY;
		// Every Sachovnice, including each clone, creates its own DamaUI bound to itself.
		pocitac = new DamaUI(this);
		
	}
	
	/**
	 * Metoda, která doplní pomocí daného tahu daný seznam možných tahů.
	 * 
	 * @param move Třída Skok, který bude se všemi údaji do seznamu přidán
	 * @param moves Otevřený seznam všech možných tahů, do kterého má být nový tah přidán
	 * @return Seznam všech možných tahů, včetně nově přidaného
	 */
	public LinkedList<Object> addMove(Skok move, LinkedList<Object> moves) {//Object muze bejt Skok jednoduchy, nebo seznam skoku
		//prida tah move na zacatek kazdeho pokracovani v seznamu moves
		if (move == null)
			return moves;
		// This drains the caller's list: after the loop, moves is empty and its items live on in
		// temp. Each continuation gets move prepended, so for move (a,b) and continuations [(b,c)]
		// and [(b,d)] the result is [(a,b),(b,c)] and [(a,b),(b,d)].
		LinkedList<Object> temp = new LinkedList<Object>();
		while (!moves.isEmpty()){
			Object current = moves.removeFirst();
			// A continuation may be a bare Skok, so it is wrapped into a list before move is
			// prepended.
			if (current instanceof Skok) { //jednoduchy skok zabalim do seznamu
				Skok tmp = (Skok) current;
				current = new LinkedList<Skok>();
				((LinkedList<Object>)current).addFirst(tmp);
			}
			((LinkedList<Object>)current).addFirst(move);
			temp.add(current);
		}
		// With no continuation, move is added as a bare Skok rather than a one-element list, which
		// is why callers must accept both shapes.
		if (temp.isEmpty())
			temp.add(move);
		return temp;
	}
	
	/**
	 * Metoda uvede všechny políčka šachovnice do výchozího stavu, 
	 * kdy jsou kameny rozmístěny v základní pozici, připravené na začátek hry
	 */
	private void clearKameny(){
		bilekameny = 12;
		cernekameny = 12;
		// Black fills indices 0-11, the top three rows; white fills 20-31, the bottom three rows.
		for (int i=0;i<12;i++)
			kameny[i] = CERNY;
		for (int i=12;i<19;i++)
			kameny[i] = PRAZDNY;
			
		for (int i=20;i<32;i++)
			kameny[i] = BILY;
	}
	
	@Override
	public Sachovnice clone() {
		// Building through the constructor derives computerColor from playerColor. The selection
		// in vybrane is not carried over.
		Sachovnice sach = new Sachovnice(playerColor);
		// This copies the board contents, so moves tried on the clone leave this board untouched.
		System.arraycopy(kameny,0,sach.kameny,0,32);

		// Turn and stone counts are copied after construction because the constructor resets the
		// counts to 12.
		sach.currplayer = currplayer;
		sach.bilekameny = bilekameny;
		sach.cernekameny = cernekameny;
		
		return sach;
	}
	
	/**
	 * Metoda generuje všechny možné tahy, které lze provést bez sebrání kamene.
	 * 
	 * @param hrajici Hráč, který je na řadě skoků
	 * @param nepritel Soupeř hrajícího hráče
	 * @return Seznam všech možných tahů
	 */
	//volana jen kdyz nikdo neutoci
	//tah = (curr, cil)
	private LinkedList<Object> generujSkoky(int hrajici, int nepritel) { //vystupem je list listu skoku, kdy kazdy skok je presne jeden tah kamenem mezi polickama
		// Each result item is a one-element list holding a single non-capturing step, which
		// matches the list-of-lists shape of capture sequences.
		LinkedList<Object> skoky = new LinkedList<Object>();
		for(int i=0;i<32;i++)
		{
			// Stones are selected by currplayer, while the pawn direction below comes from
			// hrajici; callers pass hrajici equal to currplayer.
			if(maBarvu(i)==currplayer)
			{
				int x = posNaSloupec(i);
				int y = posNaRadek(i);
				if(!jeDama(i)) //kamen neni dama
				{
					//bily tahne nahoru, cerny dolu
					int inc = hrajici==BILY ? -1 : 1;
					// x<7 and x>0 keep the target column on the board, and the row test keeps a
					// pawn on its last row from stepping off.
					if(x<7 && y+inc>=0 && y+inc<=7 && jePrazdny(slRadNaPos(x+1,y+inc))) //vpravo
					{ 
						LinkedList<Object> tmp = new LinkedList<Object>();
						tmp.add(new Skok(i,slRadNaPos(x+1,y+inc)));
						skoky.addLast(tmp);
					}
					if(x>0 && y+inc>=0 && y+inc<=7 && jePrazdny(slRadNaPos(x-1,y+inc))) //vlevo
					{
						LinkedList<Object> tmp = new LinkedList<Object>();
						tmp.add(new Skok(i,slRadNaPos(x-1,y+inc)));
						skoky.addLast(tmp);
					}
				}
				else //je to dama
				{
					// A queen slides along each diagonal until the first occupied square or the
					// edge, and every empty square passed is a separate move.
					int m = x+1;
					int n = y-1;
					while(m<=7 && n>=0 && jePrazdny(slRadNaPos(m,n))) //doprava nahoru
					{
						LinkedList<Object> tmp = new LinkedList<Object>();
						tmp.add(new Skok(i,slRadNaPos(m,n)));
						skoky.addLast(tmp);
						m++;
						n--;
					}
					m=x+1;
					n=y+1;
					while(m<=7 && n<=7 && jePrazdny(slRadNaPos(m,n))) //doprava dolu
					{
						LinkedList<Object> tmp = new LinkedList<Object>();
						tmp.add(new Skok(i,slRadNaPos(m,n)));
						skoky.addLast(tmp);
						m++;
						n++;
					}
					m=x-1;
					n=y-1;
					while(m>=0 && n>=0 && m<=7 && n<=7 && jePrazdny(slRadNaPos(m,n))) //doleva nahoru
					{
						LinkedList<Object> tmp = new LinkedList<Object>();
						tmp.add(new Skok(i,slRadNaPos(m,n)));
						skoky.addLast(tmp);
						m--;
						n--;
					}
					m=x-1;
					n=y+1;
					while(m>=0 && m<=7 && n<=7 && jePrazdny(slRadNaPos(m,n))) //doleva dolu
					{
						LinkedList<Object> tmp = new LinkedList<Object>();
						tmp.add(new Skok(i,slRadNaPos(m,n)));
						skoky.addLast(tmp);
						m--;
						n++;
					}
				}
			}
		}
		return skoky;
	}

	/**
	 * Metoda generuje všechny sebírací možné tahy (ve smyslu skoky při kterých jsou sbírány kameny soupeře), 
	 * které lze provést pro všechny kameny aktuálního hráče na šachovnici.
	 * 
	 * @param hrajici Hráč, který je na řadě skoků
	 * @param nepritel Soupeř hrajícího hráče
	 * @return skoky Seznam všech možných tahů
	 */
	private LinkedList<Object> generujSkokySeSebranim(int hrajici, int nepritel) { //vystupem je list listu skoku, kdy kazdy skok je presne jeden tah kamenem mezi polickama
		// The result is the concatenation of every capture sequence for every stone of the player
		// to move, with no preference for longer sequences.
		LinkedList<Object> skoky = new LinkedList<Object>(); 
		for(int i=0;i<32;i++)
		{
			if(maBarvu(i)==currplayer)
			{	
				LinkedList<Object> tmpSkoky;
				if (jePesak(i))
						tmpSkoky = sebraniKamenem(i,hrajici,nepritel);
				else //je to dama
				{
					// The queen's start square heads the list and stays first; utokDamou reads it
					// as startPos.
					LinkedList<Integer> posledniPos = new LinkedList<Integer>();
					posledniPos.add(new Integer(i));
					// ZADNY excludes no direction on the first step.
					tmpSkoky = sebraniDamou(posledniPos,i,ZADNY,hrajici,nepritel);
				}
				
				if(!tmpSkoky.isEmpty())
					skoky.addAll(tmpSkoky);
			}
		}
		return skoky;
	}

	/**
	 * Metoda, která vrátí počet bílých kamenů.
	 * 
	 * @return bilekameny Počet bílých kamenů
	 */
	public int getBileKameny() {
		return this.bilekameny;
	}
	
	/**
	 * Metoda, která vrátí počet černých kamenů.
	 * 
	 * @return cernekameny Počet černých kamenů
	 */
	public int getCerneKameny() {
		return this.cernekameny;
	}
	
	/**
	 * Metoda, která vrátí barvu počítače.
	 * 
	 * @return ComputerColor Barva počítače
	 */
	public int getComputerColor () {
		return this.computerColor;
	}
	
	/**
	 * Metoda, která vrátí hodnotu pro kterého hráče je řada.
	 * 
	 * @return currplayer ID aktuálního hráče
	 */
	public int getCurrentPlayer() {
		return currplayer;
	}
	
	/**
	 * Metoda, která vrátí pole kamenů na šachovnici.
	 * 
	 * @return kameny Kameny na šachovnici
	 */
	public int[] getKameny() {
		return kameny;
	}
	
	/**
	 * Metoda, která vrátí hodnotu daného políčka šachovnice.
	 * 
	 * @param i Index políčka
	 * @return Hodnota políčka
	 */
	public int getPos(int i) {
		return kameny[i];
	}

	/**
	 * Metoda vrátí instanci Šachovnice.
	 * 
	 * @return this
	 */
	public Sachovnice getSachovnice()
	{
		return this;
	}
	
	/**
	 * Metoda zjistí barvu vítěze.
	 * 
	 * @return Název barvy vítěze
	 */
	//pouzitelne jen na konci hry! vrati vitezovu barvu
	public String getVitez(){ 
		int result=0;
		// This only makes sense once the game is over: the side to move wins if it still has
		// moves, otherwise the other side wins. A side with no stones also has no moves.
		boolean prazdny = mozneSkoky().isEmpty();
		if (currplayer==BILY)
			if (!prazdny)
				result=BILY;
			else
				result=CERNY;
		else
			if (!prazdny)
				result=CERNY;
			else
				result=BILY;
		return result==BILY ? "bílý" : "černý";
	}

	/**
	 * Metoda vrátí seznam vybraných políček.
	 * 
	 * @return vybrane Vybraná políčka
	 */
	public LinkedList<Integer> getVybrane() {
		return vybrane;
	}

	/**
	 * Metoda zjistí, zda-li je zadaný skok povolen nebo ne.
	 * 
	 * @param from ID výchozího pole
	 * @param to ID cílového pole
	 * @return True Pokud je skok povolen, jinak False
	 */
	public boolean skokOk(int from,int to){
		// Only indices 0-31 exist; anything else is rejected before kameny is indexed.
		if (from < 0 || from > 31 || to < 0 || to > 31) //pozice mimo sachovnici
			return false;
		if (jePrazdny(from) || !jePrazdny(to)) //pokud nemam co jit nebo kam jit
			return false;
		int color;
		if (maBarvu(from)!=currplayer) //nemuzu jit nepratelskym
			return false;
		color = maBarvu(from); //ktera barva se hne
		int enemy; //barva soupere
		if (color==BILY) //hledam nepratele
			enemy=CERNY;
		else
			enemy=BILY;
		int zRadku = posNaRadek(from);
		int zeSloupce = posNaSloupec(from);
		int naRadku = posNaRadek(to);
		int naSloupec = posNaSloupec(to);
		int incX;
		// The step direction comes from the sign of the difference; a queen refuses a target off
		// its diagonals below.
		if (zeSloupce>naSloupec) incX = -1; else incX = 1;
		int incY;
		if (zRadku>naRadku) incY = -1; else incY = 1;
		int x = zeSloupce + incX;
		int y= zRadku +incY;
		//pesak tahne o jedno pole, nebo skace pres nepritele o dve pole
		if (jePesak(from)) {
			boolean goodDir;
			// White pawns move up (row decreases) and black pawns move down, both for steps and
			// for jumps.
			if ((incY==-1 && color==BILY) || (incY==1 && color== CERNY))
				goodDir=true;
			else
				goodDir=false;
			if (x==naSloupec && y==naRadku ) { 
				//obycejny tah o jedno pole
				if (goodDir && !musiUtocit())
					return true;
				else
					return false;
			} 
			else if (goodDir && x + incX==naSloupec && y+incY==naRadku && maBarvu(slRadNaPos(x,y))==enemy) {
				//preskakuji nepritele na volne misto za nim
				return true;
			}
			else  //strany nebo prazdne misto
				return false;
		}
		else { //je tu dama
			boolean found=false;
			if (Math.abs(zeSloupce-naSloupec)!=Math.abs(zRadku-naRadku)) //mimo diagonalu
				return false;
			// The queen slides over empty squares and may capture only the first stone it meets.
			while (x!=naSloupec && y!=naRadku && jePrazdny(slRadNaPos(x,y))) { 
				x+=incX; y+=incY;
			}
			if (x==naSloupec && y==naRadku) //cesta je prazdna, obycejny tah
				return !musiUtocit();
			if (maBarvu(slRadNaPos(x,y))==enemy) { //nepritelsky kamen, za nim ocekavam volne misto
				x+=incX; y+=incY;
				// Any empty square beyond the captured stone is a legal landing, but a second
				// stone on the line makes the move illegal.
				while (x!=naSloupec && y!=naRadku && jePrazdny(slRadNaPos(x,y))) { 
					x+=incX; y+=incY;
				}
				if (x==naSloupec && y==naRadku)
					return true;
			}
			return false;
		}
	}
	
	/**
	 * Metoda zjistí, zda je na daném poli šachovnice dáma.
	 * 
	 * @param pos Unikátní pozice dané šachovnice 
	 * @return True Pokud je na poli dáma, jinak False
	 */
	private boolean jeDama(int pos)
	{
		if(kameny[pos]==BILA_DAMA || kameny[pos]==CERNA_DAMA)
			return true;
		else
			return false;
	}
	
	/**
	 * Metoda indikuje že dané políčko šachovnice obsahuje pěšce.
	 * 
	 * @param pos Unikátní pozice dané šachovnice 
	 * @return True Pokud je na poli pěšec, jinak False
	 */
	private boolean jePesak(int pos){
		if(kameny[pos]==BILY || kameny[pos]==CERNY)
			return true;
		else
			return false;
	}
	
	/**
	 * Metoda indikuje že dané políčko šachovnice je prázdné.
	 * 
	 * @param pos Unikátní pozice dané šachovnice 
	 * @return True Pokud je pole prázdné, jinak False
	 */
	public boolean jePrazdny(int pos){
		//vraci, jestli je pole prazdne
		if(kameny[pos]==PRAZDNY)
			return true;
		else
			return false;
	}
	
	/**
	 * Metoda zjistí zda-li je konec hry.
	 * 
	 * @return result True Pokud je konec hry, jinak False
	 */
	public boolean konecHry()
	{ 
		// The game ends when either side runs out of stones or the side to move has no legal move.
		boolean result =  bilekameny == 0 || cernekameny == 0 || mozneSkoky().isEmpty();
		//neni-li zadny skok vubec
		return result; 
	}
	
	/**
	 * Metoda vrací barvu daného pole šachovnice.
	 * 
	 * @param pos Pozice dané šachovnice 
	 * @return Barva kamene na poli, PRAZDNY pokud je pole prázdné
	 */
	public int maBarvu(int pos){
		if(kameny[pos]==BILY || kameny[pos]==BILA_DAMA)
			return BILY;
		if(kameny[pos]==CERNY|| kameny[pos]==CERNA_DAMA)
			return CERNY;
		else
			return PRAZDNY;
	}
	
	/**
	 * Metoda generuje všechny možné tahy. 
	 * 
	 * @return Seznam všech možných tahů
	 */
	public LinkedList<Object> mozneSkoky(){ 
		//vstup jsou kameny,currplayer
		//vystup jsou vsechny mozne skoky
		
		
		
		int hrajici = currplayer;
		int nepritel;
		if (hrajici==BILY) nepritel=CERNY; else nepritel=BILY;
		
		Object result=null;
		// Capturing is compulsory, so when any capture exists only capture sequences are
		// generated.
		if (musiUtocit())
			result=generujSkokySeSebranim(hrajici,nepritel);
		else
			result=generujSkoky(hrajici,nepritel);
		// Both generators return lists; this wraps a bare Skok in case one is ever returned.
		if (result instanceof Skok) {
			LinkedList<Object> tmp = new LinkedList<Object>();
			tmp.add(result);
			result = tmp;
		}
		
		return (LinkedList<Object>) result;
	}
	
	/**
	 * Metoda indikuje zda-li hráč musí nutně utočit, tedy sbírat některé z kamenů soupeře na šachovnici.
	 * 
	 * @return True Pokud musí utočit, jinak False
	 */
	public boolean musiUtocit() {
		// True as soon as one stone of the player to move has an immediate capture.
		for(int i=0;i<32;i++)
			if(maBarvu(i)==currplayer)
				if (muzeUtocit(i))
					return true;
		return false;
	}
	 
	/**
	 * Metoda indikuje, že kámen na daném poli šachovnice může sebrat kámen soupeře.
	 * 
	 * @param pos Pozice dané šachovnice 
	 * @return true Pokud je pole útočné, jinak false
	 */
	public boolean muzeUtocit(int pos) {
		//da se z tohoto kamene sebrat neco hned?
		if(jePrazdny(pos))
			return false; 
		int hrac = maBarvu(pos);
		int nepritel;
		if (hrac==BILY)
			nepritel=CERNY;
		else
			nepritel=BILY;
		int sloupec = posNaSloupec(pos);		
		int radek = posNaRadek(pos);
		int i,j; //index pro pohyb liniemi po sachovnici
		if(jePesak(pos))
		{
			//bily tahne nahoru, cerny dolu
			int inc = hrac==BILY ? -1 : 1;
			// sloupec>1, or sloupec<6 for the right side, and the row bounds on radek+inc keep
			// both the jumped square and the landing square two rows on inside the board.
			if(sloupec > 1 && radek+inc<7 && radek+inc>0 && maBarvu(slRadNaPos(sloupec-1,radek+inc))==nepritel && jePrazdny(slRadNaPos(sloupec-2,radek+2*inc))) //vlevo
				return true;
			if(sloupec<6 && radek+inc<7 && radek+inc>0 && maBarvu(slRadNaPos(sloupec+1,radek+inc))==nepritel && jePrazdny(slRadNaPos(sloupec+2,radek+2*inc))) //vpravo
				return true;
		}
		else { //jsem dama
			i=sloupec+1; j=radek+1;
			// The scan stops one square short of the edge, because a stone on the edge cannot be
			// jumped.
			while (i<6 && j<6 && jePrazdny(slRadNaPos(i,j))) { //napr. v 6 uz neskocim do 7, to je okraj
				i++; j++;
			}
			if (i<7 && j<7 && maBarvu(slRadNaPos(i,j))==nepritel)  { //muzu skocit doprava dolu
				i++;j++;
				// The queen may capture only the first stone on the line, and only when the square
				// right behind it is empty.
				if (i<=7 && j<=7 && jePrazdny(slRadNaPos(i,j))) return true;					
			}
			
			i=sloupec-1; j=radek+1;
			while (i>1 && j<6 && jePrazdny(slRadNaPos(i,j))) { //napr. v 6 uz neskocim do 7, to je okraj
				i--; j++;
			}
			if (i>0 && j<7 && maBarvu(slRadNaPos(i,j))==nepritel)  { //muzu skocit doleva dolu
				i--;j++;
				if (i>=0 && j<=7 && jePrazdny(slRadNaPos(i,j))) return true;
			}
				
			i=sloupec+1; j=radek-1;
			while (i<6 && j>1 && jePrazdny(slRadNaPos(i,j))) { //napr. v 6 uz neskocim do 7, to je okraj
				i++; j--;
			}
			if (i<7 && j>0 && maBarvu(slRadNaPos(i,j))==nepritel)  { //muzu skocit doprava nahoru
				i++;j--;
				if (i<=7 && j>=0 && jePrazdny(slRadNaPos(i,j))) return true;
			}
									
			i=sloupec-1; j=radek-1;
			while (i>1 && j>1 && jePrazdny(slRadNaPos(i,j))) { //napr. v 6 uz neskocim do 7, to je okraj
				i--; j--;
			}
			if (i>0 && j>0 && maBarvu(slRadNaPos(i,j))==nepritel)  { //muzu skocit doleva nahoru
				i--;j--;
				if (i>=0 && j>=0 && jePrazdny(slRadNaPos(i,j))) return true;
			}
		}
		return false;
	}	
	
	/**
	 * Metoda přesune kámen z indexu <code>odkud</code> na index <code>kam</code>
	 * a sebere přeskočené kameny.
	 * 
	 * @param odkud Id buňky, odkud se kompenent pohybuje 
	 * @param kam Id buňky, kam by se měl komponent přesunout
	 */
	private void posunKamen(int odkud,int kam){
		// Captures are removed before the stone moves, while odkud still holds the moving piece,
		// which the promotion test below reads.
		seberKameny(odkud,kam);//sebere preskocene kameny
		// Indices 28-31 are the bottom row and 0-3 the top row; a pawn reaching its far row
		// becomes a queen of its own colour.
		if (kam>27 && kameny[odkud]==CERNY) //cerny kamen dosel na posledni radu -> dama
			kameny[kam]=CERNA_DAMA;
		else if (kam<4 && kameny[odkud]==BILY) //bily kamen dosel na prvni radu -> dama
			kameny[kam]=BILA_DAMA;
		else
		kameny[kam]=kameny[odkud];
		// The source is cleared last so that the value copied to kam is still intact.
		kameny[odkud]=PRAZDNY;
	}
	
	/**
	 * Metoda prochází diagonály od počáteční po cílovou pozici a odebírá z 
	 * šachovnice kameny soupeře, které nacházejí
	 * 
	 * @param odkud Id buňky, odkud komponent vychází 
	 * @param kam  Id buňky, kam komponent pojde
	 */
	private void seberKameny(int odkud,int kam){
		int zeSloupce = posNaSloupec(odkud);
		int zRadku = posNaRadek(odkud);
		int naSloupec = posNaSloupec(kam);
		int naRadek = posNaRadek(kam);
		int x,y;
		if (zeSloupce>naSloupec) x=-1; else x=1;
		if (zRadku>naRadek) y=-1; else y=1;
		zeSloupce +=x;zRadku +=y;
		// The loop walks the diagonal strictly between the endpoints, clearing every stone on it
		// and lowering the matching colour counter. Both endpoints must lie on one diagonal.
		while (zeSloupce!=naSloupec && zRadku!=naRadek)
		{
			int pos = slRadNaPos(zeSloupce,zRadku);
			if (pos>31) 
				break;
			if (maBarvu(pos)==BILY) 
				bilekameny--;
			else if (maBarvu(pos)==CERNY)
				cernekameny--;
			kameny[pos]=PRAZDNY;
			zeSloupce +=x;zRadku +=y;
		}
	}
	
	/**
	 * Metoda hledá všechny tahy se sebráním pro dámu na dané pozici.
	 * @param posledniPos Seznam s výchozí pozicí dámy a již sebranými kameny
	 * @param pos Unikátní pozice pole, který má být zpracován
	 * @param smer Směr, kterým se nepokračuje (návrat odkud dáma přišla)
	 * @param hrajici Hrající hráč
	 * @param nepritel Nepřítel nebo soupeř
	 * @return skoky Seznam všech tahů se sebráním
	 **/
	private LinkedList<Object> sebraniDamou(LinkedList<Integer> posledniPos,int pos,int smer,int hrajici,int nepritel) {
		//sectu vysledky ze vsech smeru krome navratu
		LinkedList<Object> skoky = new LinkedList<Object>(); 
		// Every direction except the one the queen just arrived from is tried, so a continuation
		// never reverses straight over its last capture.
		LinkedList<Object> tmp; 
						
		if (smer!=DOPRAVA_DOLU) {
			// utokDamou takes incX (column) first, then incY (row).
			tmp = utokDamou(posledniPos,pos,1,1/*dolu && doprava*/,hrajici,nepritel);
			if (tmp!=null && !tmp.isEmpty())
				skoky.addAll(tmp);
		}
		if (smer!=DOLEVA_NAHORU) {
			tmp = utokDamou(posledniPos,pos,-1,-1/*nahoru && doleva*/,hrajici,nepritel);
			if (tmp!=null && !tmp.isEmpty())
				skoky.addAll(tmp);
		}
		if (smer!=DOPRAVA_NAHORU) {
			tmp = utokDamou(posledniPos,pos,+1,-1 /*vpravo && nahoru*/,hrajici,nepritel);
			if (tmp!=null && !tmp.isEmpty())
				skoky.addAll(tmp);
		}
		if (smer!=DOLEVA_DOLU){
			tmp = utokDamou(posledniPos,pos,-1,+1/*vlevo && dolu*/,hrajici,nepritel);
			if (tmp!=null && !tmp.isEmpty())
				skoky.addAll(tmp);
		}
		return skoky;
	}
	
	/**
	 * Metoda hledá všechny tahy se sebráním pro pěšce na dané pozici.
	 * @param pos Unikátní pozice pole, který má být zpracován
	 * @param hrajici Hrající hráč
	 * @param nepritel Nepřítel nebo soupeř
	 * @return skoky Seznam všech tahů se sebráním
	 **/
	private LinkedList<Object> sebraniKamenem(int pos,int hrajici,int nepritel) {
		// This recurses from each landing square, so every returned item is a full capture chain
		// starting at pos.
		LinkedList<Object> skoky = new LinkedList<Object>();
		int x = posNaSloupec(pos);
		int y = posNaRadek(pos);
		int inc = hrajici==BILY ? -1 : 1;
		// The row bounds keep the landing square y+2*inc inside rows 0-7, and x>1 keeps column x-2
		// on the board.
		if(x>1 && y+inc > 0 && y+inc < 7) //zkontroluju doleva
		{
			int dalsiPos = slRadNaPos(x-2,y+2*inc);
			int nepritelPos = slRadNaPos(x-1,y+inc);
			if(maBarvu(nepritelPos)==nepritel && jePrazdny(dalsiPos)) //na sousednim diagonalnim policku je nepritel a za nim volno => skok, pokracuju dal
			{
				// The board is not changed during the search, so a later jump in the chain may
				// pass over the same enemy stone again.
				LinkedList<Object> tmp = sebraniKamenem(dalsiPos,hrajici,nepritel);
				skoky.addAll(addMove(new Skok(pos,dalsiPos), tmp));
			}
		}
		if(x<6 && y+inc > 0 && y+inc < 7) //zkontroluju doprava
		{
			int dalsiPos = slRadNaPos(x+2,y+2*inc);
			int nepritelPos = slRadNaPos(x+1,y+inc);
			if(maBarvu(nepritelPos)==nepritel && jePrazdny(dalsiPos)) //na sousednim diagonalnim policku je nepritel a za nim volno => skok, pokracuju dal
			{
				LinkedList<Object> tmp = sebraniKamenem(dalsiPos,hrajici,nepritel);
				skoky.addAll(addMove(new Skok(pos,dalsiPos), tmp));
			}
		}

		return skoky;
	}

	/**
	 * Metoda pro nastavení aktuálního hráče dané šachovnice
	 * 
	 * @param player Id nového hráče
	 */
	public void setCurrentPlayer(int player)
	{
		currplayer=player;
	}
	
	/**
	 * Metoda která upraví hodnotu daného políčka šachovnice
	 * @param i Index políčka, kteréu má být nahrazeno
	 * @param hodnota Nová hodnota daného políčka
	 */
	public void setPos(int i, int hodnota) {
		kameny[i] = hodnota;
	}
	
	/**
	 * Metoda přidá pozici do vybraných polí, nebo ji odebere, pokud už vybraná byla
	 * 
	 * @param pos Pozice kamene
	 */
	public void setVybrane(int pos) {
		// -1 means that no square was hit and is ignored.
		if (pos==-1)
			return;
		// A second click on the same square removes it from the selection, so the selection acts
		// as a toggle.
		if (vybrane.contains(new Integer(pos)))
			vybrane.remove(new Integer(pos)); 
		else 
			vybrane.add(new Integer(pos));
	}
	
	/**
	 * Metoda provede jeden skok; pokud hráč útočil a z cílového pole může útočit dál, zůstává na tahu.
	 * @param odkud Počáteční pozice daného kamene
	 * @param kam Cílová pozice daného kamene
	 */
	public void skoc(int odkud,int kam){ 
		// This is read before the move, because the capture removes stones and changes the answer.
		boolean utoci = musiUtocit();
		posunKamen(odkud,kam);
		// The player stays on the move only after a capture from which the same stone can capture
		// again.
		if (!utoci)
			zmenStranu();
		else if (!muzeUtocit(kam))
			zmenStranu();
	}

	/**
	 * Metoda provádí tah daný seznamem skoků.
	 * 
	 * @param skoky Seznam skoků tahu
	 */
	public void skoc(LinkedList<Object> skoky) {
		// Every element must be a Skok; a list of lists would fail the cast. The side changes
		// once, after the whole sequence.
		Iterator<Object> it = skoky.iterator();
		while (it.hasNext()) {
			Skok skok = (Skok) it.next();
			posunKamen(skok.getOdkud(), skok.getKam());
		}
		zmenStranu();
	}

	/**
	 * Finds capture sequences for a queen at pos along one direction (incX, incY). posledniPos
	 * holds the start square first, then the stones already taken in this chain, so none is taken
	 * twice.
	 */
	private LinkedList<Object> utokDamou(LinkedList<Integer> posledniPos,int pos,int incX,int incY,int hrajici,int nepritel) {
		//posledniPos obsahuje vychozi pozici damy a jiz sebrane kameny
		LinkedList<Object> skoky = new LinkedList<Object>(); 
		int x = posNaSloupec(pos);
		int y = posNaRadek(pos);
		// The queen has left its start square during a multi-jump, so startPos counts as empty
		// when scanning.
		int startPos= posledniPos.getFirst().intValue();
		int i=x+incX,j=y+incY;
		while (i>0 && j>0 && j<7 && i<7 && (jePrazdny(slRadNaPos(i,j)) || slRadNaPos(i,j)==startPos)) { //preskocim prazdna pole, vychozi pole damy je take volne
			i+=incX; j+=incY;
		}
		if (i>0 && j>0 && i<7 && j<7 && maBarvu(slRadNaPos(i,j))==nepritel 
				&& !posledniPos.contains(new Integer(slRadNaPos(i,j)))) { //kamen protivnika, ktery jeste nebyl sebran - muzu brat
			//zapamatuji si sebrany kamen
			posledniPos.add(new Integer(slRadNaPos(i,j)));
			i+=incX;j+=incY;
			//kazde volne pole za kamenem zkusim jako misto dopadu a hledam pokracovani
			int saveI=i;int saveJ= j;
			// Each empty square behind the captured stone is tried as a landing square for a
			// further capture.
			while (i>=0 && i<=7 && j>=0 && j<=7 && (jePrazdny(slRadNaPos(i,j)) || slRadNaPos(i,j)==startPos)) {
				int smer;
				//smer, odkud dama prisla
				if (incX==1 && incY==1) smer=DOLEVA_NAHORU;
				else if (incX==-1 && incY==-1) smer=DOPRAVA_DOLU;
				else if (incX==-1 && incY==1) smer=DOPRAVA_NAHORU;
				else smer=DOLEVA_DOLU;
				// Each branch gets its own copy, so captures recorded in one branch do not leak
				// into a sibling branch.
				LinkedList<Integer> tmpPos=new LinkedList<Integer>();
				for(Integer it : posledniPos)
				{
					tmpPos.add(it);
				}
				LinkedList<Object> tmpSkoky = sebraniDamou(tmpPos,slRadNaPos(i,j),smer,hrajici,nepritel);
				if (tmpSkoky != null && !tmpSkoky.isEmpty())
					skoky.addAll(addMove(new Skok(pos,slRadNaPos(i,j)),tmpSkoky));
				i+=incX;j+=incY; 
			}
			posledniPos.removeLast();
			// Plain landings are offered only when no landing leads to a further capture, so a
			// longer continuation replaces the single-capture endings.
			if (skoky.isEmpty()) { //zadne pokracovani - kazde volne pole za kamenem je konec tahu
				i=saveI;j=saveJ;
				while (i>=0 && i<=7 && j>=0 && j<=7 && (jePrazdny(slRadNaPos(i,j)) || slRadNaPos(i,j)==startPos)) {
					LinkedList<Object> tmpSkoky = new LinkedList<Object>();
					tmpSkoky.add(new Skok(pos, slRadNaPos(i,j)));
					skoky.add(tmpSkoky);
					i+=incX;j+=incY; 
				}
			}
		}
		return skoky;
	}
	
	/**
	 * Metoda sloužící ke změně hráče, který je aktuálně aktivní. 
	 * Jelikož na šachovnici mají hrát pouze dva hráči, při zavolání změny strany je měněn aktuální hráč na druhého.
	 */
	public void zmenStranu(){
		// Any value other than BILY, including the initial 0, hands the turn to white.
		if (currplayer==BILY)
			currplayer=CERNY;
		else
			currplayer=BILY;
	}

	

}
