import java.util.LinkedList;

/**Třída která řídi aktuální hru*/
public class DamaUI
{
    private Sachovnice aktualniSachovnice;
    //nastav počet plyů na které se má počítač dívat dopředu
    private final static int maxHloubka=2; 
    /**váhy jednotlivých polí šachovnice*/
    private static final int[] tabulkaVah={4,4,4,4,
                                           4,3,3,3,
                                           3,2,2,4,
                                           4,2,1,3,
                                           3,1,2,4,
                                           4,2,2,3,
                                           3,3,3,4,
                                           4,4,4,4};
    private int barvaPocitace;
    /**konstruktor*/
    DamaUI(Sachovnice sachovnice)
    {
        this.aktualniSachovnice=sachovnice;
        barvaPocitace=sachovnice.getComputerColor();
    }
    public void setSachovnice(Sachovnice sach)
    {
        this.aktualniSachovnice=sach;
    }
    public Sachovnice getSachovnice()
    {        
        return this.aktualniSachovnice;
    }
    /**Metoda testuje možné kombinace skoků a nalezne první nejlepší a vykoná ho*/
    public void hraj()
    {
        LinkedList<Object> skoky=minimax(this.aktualniSachovnice);        
        if(skoky!=null && !skoky.isEmpty()) aktualniSachovnice.skoc(skoky);
    }
    /**Metoda ohodnocuje tahy soupeře - hledá minimum (alfa-beta ořezávání)*/
    private int minSkok(Sachovnice sach, int hloubka, int alpha, int beta)
    {
        // Scores the board at a leaf or at game end, always from the computer's side.
        if(sach.konecHry() || hloubka > maxHloubka)
        {
            return ohodFce(sach);
        }
        LinkedList<Object> nasledovnici=sach.mozneSkoky();        
        do
        {
            // With no replies left it returns the current bound, not a score of the board.
            if(nasledovnici.isEmpty()) return beta;
            //vyjmi další skok
            Object skok=nasledovnici.removeFirst();
            Sachovnice tmpSach=sach.clone();
            //skoku dej informaci o tahu
            if(skok.getClass()==Skok.class)
                tmpSach.skoc(((Skok)skok).getOdkud(),((Skok)skok).getKam());
            else
                tmpSach.skoc((LinkedList)skok);
            //ohodnoť svoje skoky
            int hodnota=maxSkok(tmpSach,hloubka+1,alpha,beta);
            if(hodnota<beta) beta=hodnota;
        }
        while(beta>=alpha);
        return alpha;
    }
    /**Metoda ohodnocuje tahy počítače - hledá maximum (alfa-beta ořezávání)*/
    private int maxSkok(Sachovnice sach, int hloubka, int alpha, int beta)
    {
        if(sach.konecHry() || hloubka > maxHloubka)
        {
            return ohodFce(sach);
        }
        LinkedList<Object> nasledovnici=sach.mozneSkoky();        
        do
        {
            if(nasledovnici.isEmpty()) return alpha;
            //vyjmi další skok
            Object skok=nasledovnici.removeFirst();
            Sachovnice tmpSach=sach.clone();
            //skoku dej informaci o tahu
            if(skok.getClass()==Skok.class)
                 tmpSach.skoc(((Skok)skok).getOdkud(),((Skok)skok).getKam());
            else
                tmpSach.skoc((LinkedList)skok);
            //ohodnoť svoje skoky
            int hodnota = minSkok(tmpSach , hloubka + 1, alpha, beta);
            if(hodnota > alpha) alpha=hodnota;
        }
        while(beta>=alpha);
        return beta;
    }
    /**Metoda ohodnocující kámen podle toho kde se nalézá*/
    private int hodnotaKamene(int kamen, int pos)
    {
        int tmp;
        if(kamen==Sachovnice.BILY)
        {
            // A man on one of the four squares 4..7 (or 24..27 for black) counts 8 instead of 6; a
            // king always counts 12.
            if(pos>=4 && pos <=7) tmp=8; else tmp=6;
        }
        else if(kamen==Sachovnice.CERNY)
        {
            if(pos>=24 && pos <=27) tmp=8; else tmp=6;
        }
        else tmp=12; //dáma má vyšší hodnotu                    
        // Example: a white man on 5 scores 8·3 = 24, a king on 0 scores 12·4 = 48.
        return tmp*DamaUI.tabulkaVah[pos];
    }
    /**Metoda která ohodnotí aktuální postavení na šachovnici - Čím lepší postavení pro počítač tím větší číslo*/
    private int ohodFce(Sachovnice sach)
    {   
        int silaPocitace=0;
        int silaHrace=0;
        int hracColor,hracDamaColor;
        if(this.barvaPocitace==Sachovnice.BILY)
        {
            hracColor=Sachovnice.CERNY;
            hracDamaColor=Sachovnice.CERNA_DAMA;
        }
        else
        {
            hracColor=Sachovnice.BILY;
            hracDamaColor=Sachovnice.BILA_DAMA;
        }
        //výsledek = součet hodnot kamenů počítače - součet hodnot kamenů hráče
        for(int i=0;i<32;i++)
        {
            int kamen=sach.getPos(i);
            if(kamen!=0)
            {
                // Anything else that is not empty is counted as the computer's.
                if(kamen==hracColor || kamen==hracDamaColor)
                {
                    silaHrace+=hodnotaKamene(kamen,i);
                }
                else
                {
                    silaPocitace+=hodnotaKamene(kamen,i);
                }
            }
        }
        // Positive favours the computer, negative the human.
        return silaPocitace - silaHrace;
    }
    /**Metoda která implementuje Minimax algoritmus*/
    private LinkedList<Object> minimax(Sachovnice board)
    {
        LinkedList<Object> bestMove=null;
        Object move=null;
        int maxValue=Integer.MIN_VALUE;

        LinkedList<Object> sucessors=board.mozneSkoky();
        while(!sucessors.isEmpty())
        {
            move=sucessors.removeFirst();
            Sachovnice nextBoard=board.clone();            
            if(move.getClass()==Skok.class)
                nextBoard.skoc(((Skok)move).getOdkud(),((Skok)move).getKam());
            else if(move instanceof LinkedList)
                nextBoard.skoc((LinkedList)move);
            // The best value so far is passed as alpha, so later moves can be cut off early.
            int value=minSkok(nextBoard,1,maxValue,Integer.MAX_VALUE);
            // Strictly greater keeps the first of several equally good moves; bestMove stays null
            // if there are no moves.
            if(value > maxValue)
            {
                maxValue=value;
                    // A single jump is wrapped in a list so that hraj always gets a list to apply.
                    if(move instanceof Skok)
                    {
                        LinkedList<Object> tmp=new LinkedList<Object>();
                        tmp.add(move);
                        bestMove=tmp;
                    } 
                    else
                    {
                        bestMove=(LinkedList)move;
                    }
            }
        }
        return bestMove;
    }
}
