/**
 * Model skoku kamene z pozice <code>odkud</code> na pozici <code>kam</code>. 
 * 
 */
public class Skok {
	/**
	 * Board indices 0-31 as used by Sachovnice; both are fixed at construction.
	 */
	private int odkud;
	private int kam;
	
	/**
	* Konstruktor skoku.
	* 
	* @param odkudSkok Pozice výchozího pole
	* @param kamSkok Pozice cílového pole
	*/
	public Skok(int odkudSkok,int kamSkok){
		this.odkud = odkudSkok;
		this.kam = kamSkok;
	}
	
	/**
	 * Vrátí identifikátor výchozí pozice
	 * 
	 * @return odkud Identifikátor výchozího pole
	 */
	public int getOdkud(){
		return odkud;
	}
	
	/**
	 * Vrátí identifikátor cílové pozice.
	 * 
	 * @return kam Identifikátor cílového pole
	 */
	public int getKam(){
		return kam;
	}
	
	@Override
	public String toString(){
		// Printed as "(odkud,kam)"; for example, a jump from 9 to 18 prints "(9,18)".
		return "("+odkud+","+kam+")";
	}
	

}
