/*
 * Keeps the table of investment locations, in which each row is a property (predio) inside a
 * numbered local, and keeps other forms in step with it. on_update is the hub: editing a display
 * column fills its code column, then cascades to dependent columns and to flags on the Operacao,
 * Doc1 and Doc2 forms. onUpdateConcelho sums areas by NUTS II, NUTS III and PROF to pick the
 * dominant value of each. The row-moving handlers renumber predio per local through numerarPredio.
 * The validar methods each add messages to a shared CHValid_Grp, creating it when given null.
 */
package fme;

import java.util.Vector;

  class CBTabela_LocalInv extends CBTabela
  {
	  
	  
		/**
		 * Accumulates an area under a string key, so rows sharing a key can be summed and the
		 * groups compared by total.
		 */
		class AreaPorChave {
			String _nome="";
			double _area=0;
			
			public AreaPorChave(String nome, String area) {
				_nome = nome;
				// The area text is parsed once into a double, and sums are then kept as doubles.
				_area = _lib.to_double(area);
			}
			
			public String getName() {
				return _nome;
			}
			
			public String getArea() {
				return _lib.to_string(_area);
			}
			
			/**
			 * Adds the other key's area to this one in place, reading it back through getArea's
			 * string form, and returns the new total as text.
			 */
			public String add(AreaPorChave m) {
				_area += _lib.to_double(m.getArea());
				return _lib.to_string(_area);
			}
			
		/**
		 * Groups match on key text alone, using exact, case-sensitive equality.
		 */
		boolean isEqual(AreaPorChave m) {
			if (m.getName().equals(_nome))
				return true;
			return false;
		}
		
		/**
		 * The comparison is strict, so on equal totals the caller keeps the group it already
		 * holds.
		 */
		boolean biggerThan(AreaPorChave t) {
			
			if (_area > _lib.to_double(t.getArea()))
				return true;
			return false;
		}
	}
	  
	  /**
	   * Three passes run over the same rows, grouping by NUTS II code, NUTS III code and PROF
	   * name. Each pass sums area per group, takes the group with the largest sum and writes it to
	   * Operacao when that form is started. For example, rows keyed A 2.0, B 3.0 and A 1.5 give A
	   * 3.5 and B 3.0, so A is written.
	   */
	  void onUpdateConcelho() {
			 
		  Vector<AreaPorChave> nuts_ii = new Vector<AreaPorChave>();
		  int pos=-1;
		 
		  AreaPorChave m=null;
		  for (int i=0; i<dados.size(); i++) {
			  
			  // Column 5 of the concelho's Concelhos entry is the NUTS II key used for grouping.
			  // It is later turned into a description through CTabelas.NUTS_II.getDesign.
			  String d = CTabelas.Concelhos.lookup(0, getColValue("concelho",i), 5);
			  m=new AreaPorChave(d, getColValue("area",i));
			
			  
			  // An empty list needs no search, because the first row always starts a new group.
			  if (nuts_ii.isEmpty()) {
				 nuts_ii.add(m);
			  }
			  else {
				  pos = isIn(m,nuts_ii);
				  
				  if (pos != -1)
					  nuts_ii.elementAt(pos).add(m);
				  else
					  nuts_ii.add(m);
			  }
		  }
		  
		  AreaPorChave big=null;
		  if (!nuts_ii.isEmpty()) {
			  
			  // The largest group starts as the first one, and since biggerThan is strict, ties
			  // resolve to the earliest group in row order.
			  big=nuts_ii.firstElement();
			  
			  for (AreaPorChave t : nuts_ii) {
				  if (t.biggerThan(big))
					  big=t;
			  }
			  
			  // The result is written only when the Operacao form has started. With no rows, the
			  // list stays empty and nuts_ii_d keeps its old value.
			  if (CBData.Operacao.started)
					  CBData.Operacao.getByName("nuts_ii_d").setStringValue(CTabelas.NUTS_II.getDesign(big.getName()));
				
		  }
		  
		  
		  Vector<AreaPorChave> nuts_iii = new Vector<AreaPorChave>();
		  pos=-1;
		  m=null;
		  for (int i=0; i<dados.size(); i++) {
			  
			  // Column 2 of the Concelhos entry gives the NUTS III key.
			  String d = CTabelas.Concelhos.lookup(0, getColValue("concelho",i), 2);
			  m=new AreaPorChave(d, getColValue("area",i));
			  if (nuts_iii.isEmpty()) {
					  nuts_iii.add(m);
					  }
				  else {
					  pos = isIn(m,nuts_iii);
					  
					  if (pos != -1)
						  nuts_iii.elementAt(pos).add(m);
					  else
						  nuts_iii.add(m);
				  }
		  }
		  
		  big=null;
		  if (!nuts_iii.isEmpty()) {
			  
			  big=nuts_iii.firstElement();
			  
			  for (AreaPorChave t : nuts_iii) {
				  if (t.biggerThan(big))
					  big=t;
			  }
			  
			  if (CBData.Operacao.started)
					  CBData.Operacao.getByName("nuts_iii_d").setStringValue(CTabelas.NUTS_III.getDesign(big.getName()));
				
		  }
		  
		  Vector<AreaPorChave> prof = new Vector<AreaPorChave>();
		  pos=-1;
		  m=null;
		  for (int i=0; i<dados.size(); i++) {
			  
			  // PROF is grouped by its display text, and that text is written to Operacao
			  // unchanged, so it needs no design lookup.
			  String d = getColValue("prof_d",i);
			  m=new AreaPorChave(d, getColValue("area",i));
			  if (prof.isEmpty()) {
					  prof.add(m);
					  }
				  else {
					  pos = isIn(m,prof);
					  
					  if (pos != -1)
						  prof.elementAt(pos).add(m);
					  else
						  prof.add(m);
				  }
		  }
		  big=null;
		  if (!prof.isEmpty()) {
			  
			  big=prof.firstElement();
			  
			  for (AreaPorChave t : prof) {
				  if (t.biggerThan(big))
					  big=t;
			  }
			  
			  if (CBData.Operacao.started)
					  CBData.Operacao.getByName("Prof").setStringValue(big.getName());
				
		  }
		  
	  }
	  
	  /**
	   * Linear search that returns the index of the first element with the same key, or -1 when
	   * none matches, including for an empty vector.
	   */
	  int isIn(AreaPorChave t, Vector<AreaPorChave> v) {
		  
		  int count=0;
		  for (AreaPorChave type : v) {
			  if (t.isEqual(type))
				  return count;
			  
			  count++;
		  }
		  
		  return -1;
	  }
	 
	
	  public String getPagina() {
		
		return "localInv";
	}

	/**
	 * Page frame that hosts this table. It stays null when fmeFrame has no "LocInv" page.
	 */
	Frame_LocInv  PAG=null;
	
	/*
	 * ----------------------------------------------------------------------------------
	 * Construtor
	 * ----------------------------------------------------------------------------------
	 */
	 CBTabela_LocalInv()
	  {		
		// Without the page, the constructor returns before started is set, so no columns, listener
		// or data are prepared.
		tag="LocalInv";
		PAG=(Frame_LocInv) fmeFrame.Paginas.getPage("LocInv");
		if (PAG==null)
			return;
		PAG.getJTable_localInv().setName("LocInv_Tabela");
		// started must be true before updateUI, because updateUI returns at once otherwise.
		started=true;
			  PAG.getJTable_localInv().addKeyListener(new TableKeyListener(this));
		    updateUI();
		    init_dados(16);	
		    
	  }

	 /*
	  * ----------------------------------------------------------------------------------
	  * faz o refresh apenas dos valores dos freguesias apartir do concelho
	  *  - NOTA: aqui os combos N ESTAO CONTENT OS CODIGOS
	  * ----------------------------------------------------------------------------------
	  */
	 void _filter_populate_freguesias(SteppedComboBox cboFiltered, int row)
	 {
			// The freguesia combo for a row is limited to freguesias whose column 2 equals the
			// row's concelho code. When the row has no concelho, the combo is cleared instead.
			String freguesia=getColValue("freguesia",row);
			String cod_concelho = getColValue("concelho",row);

		    if (cod_concelho.length()==0)
		    {
		    	CTabelas.FreguesiasF1.clear_combo();
		    }
		    else
		    {
		    	CTabelas.FreguesiasF1.set_filter(2,cod_concelho);
		    }
		    //filtrar agora o concelho que se esta atualmente a preencher
		    CTabelas.FreguesiasF1._populateComboBox(cboFiltered, freguesia);
	 }

	 /*
	  * ----------------------------------------------------------------------------------
	  * faz o refresh apenas dos valores dos subregioes apartir do PROF
	  *  - NOTA: aqui os combos N ESTAO CONTENT OS CODIGOS
	  * ----------------------------------------------------------------------------------
	  */
	 void _filter_populate_subregiao(SteppedComboBox cboFiltered, int row)
	 {
			// The row's PROF code is looked up in PROF to get a sub-region code, and that code
			// then filters the SubRegiaoF1 combo. The current sub-region text passed on comes from
			// SubRegiao for the same code.
			String prof = getColValue("prof",row);
			String subcod = CTabelas.PROF.lookup(2, prof, 2);
			String subReg=CTabelas.SubRegiao.lookup(2, subcod, 1); 
		    // A PROF with no sub-region code leaves the combo cleared instead of filtered.
		    if (subcod.length()==0)
		    {
		    	CTabelas.SubRegiaoF1.clear_combo();
		    }
		    else
		    {
		    	CTabelas.SubRegiaoF1.set_filter(2,subcod);
		    }
		    CTabelas.SubRegiaoF1._populateComboBox(cboFiltered, subReg);
	 }

	 
	  /*
	   * ----------------------------------------------------------------------------------
	   * Actualiza a interface com as colunas
	   * ----------------------------------------------------------------------------------
	   */
	 void updateUI()
	  {
		if (!started)	return;	   
	    // The 28 columns here must stay aligned with the 28-character mask in getMask and with the
	    // indices given to the handler below.
	    cols=new CHTabColModel[28];
	  
	    cols[0]=new CHTabColModel("n_local","<html>Local</html>",true,true,true,null);
	    cols[1]=new CHTabColModel("predio","<html>Id_p </html>",true,false,true,CFLib.VLD_INT);
	    cols[2]=new CHTabColModel("pgf","<html>Talhão/<br>parcela<br>PGF</html>",true,true,true,null);
	    // Code columns such as tipologia, concelho and freguesia sit just before their "_d"
	    // display columns. Only the display columns get a handler editor, and on_update fills the
	    // code from the display text.
	    cols[3]=new CHTabColModel("tipologia",null,true,true,false,null);
	    cols[4]=new CHTabColModel("tipologia_d","Tipologia",true,true,true,null);
	    cols[5]=new CHTabColModel("concelho",null,true,true,false,null);
	    cols[6]=new CHTabColModel("concelho_d","Concelho",true,true,true,null);
	    cols[7]=new CHTabColModel("freguesia",null,true,true,false,null);
	    cols[8]=new CHTabColModel("freguesia_d","Freguesia",true,true,true,null);
	    cols[9]=new CHTabColModel("artigos","<html>Descrição</html>",true,true,true,null);
	    cols[10]=new CHTabColModel("tipo","Tipo",true,true,true,null);
	    cols[11]=new CHTabColModel("f_explora",null,true,true,false,null);
	    cols[12]=new CHTabColModel("f_explora_d","<html>Forma de<br>exploração</html>",true,true,true,null);
	    cols[13]=new CHTabColModel("area","Área (ha)",true,true,true,CFLib.VLD_VALOR_S);
	    cols[14]=new CHTabColModel("prof",null,true,true,false,null);
	    cols[15]=new CHTabColModel("prof_d","PROF",true,false,true,null);
	    cols[16]=new CHTabColModel("subReg",null,true,true,false,null);
	    cols[17]=new CHTabColModel("subReg_d","<html>Sub - Região<br>hómogenea</html>",true,true,true,null);
	    cols[18]=new CHTabColModel("ren","Ren",true,true, true,null);
	    // Columns 18 to 24 are flags that hold "1" when set, as validar3, validarGEO and the "ap"
	    // branch of on_update read them.
	    cols[18].is_check=true;
	    cols[19]=new CHTabColModel("ran","Ran",true,true, true,null);
	    cols[19].is_check=true;
	    cols[20]=new CHTabColModel("ap","AP",true,true,true,null);
	    cols[20].is_check=true;
	    cols[21]=new CHTabColModel("zec","ZEC",true,true, true,null);
	    cols[21].is_check=true;
	    cols[22]=new CHTabColModel("zpe","ZPE",true,true, true,null);
	    cols[22].is_check=true;
	    cols[23]=new CHTabColModel("rede_nat","<html>Regime<br>Florestal</html>",true,true, true,null);
	    cols[23].is_check=true;
	    cols[24]=new CHTabColModel("geo","<html>GEO</html>",true,false, true,null);
	    cols[24].is_check=true;
	    cols[25]=new CHTabColModel("geo_dir","Cartografia [GEO]",true,true, false,null);
	    cols[26]=new CHTabColModel("nome_prop","<html>Nome <br>do<br>Proprietário</html>",true,true, true,null);
	    cols[27]=new CHTabColModel("nif_prop","NIF",true,true, true,CFLib.VLD_NIF);
	       
	    // Widths are fractions of the scroll pane's width, read when the handler is set up.
	    init_handler(PAG.getJTable_localInv());
	    handler.width=PAG.getJScrollPane_localInv().getWidth();
	    handler.set_col_text(0,0.06,"C");
	    handler.set_col_text(1,0.06,"C");
	    handler.set_col_text(2,0.10,"C");
	    handler.set_col_comboS(4,0.09,null,CTabelas.TipoFlor,1,220);
	    handler.set_col_comboS(6,0.105,null,CTabelas.Concelhos,1,100);
	    handler.set_col_comboF(8,0.105,null,CTabelas.FreguesiasF1,1,100);
	    handler.set_col_text(9,0.20,"L");
	    handler.set_col_comboS(10,0.105,null,CTabelas.Tipo,1,150);
	    handler.set_col_comboS(12,0.105,null,CTabelas.Fexploracao,1,100);
	    handler.set_col_text(13,0.10,"R");
	    handler.set_col_comboS(15,0.10,null,CTabelas.PROF,1,100);
	    handler.set_col_comboF(17,0.11,null,CTabelas.SubRegiaoF1,1,100);
	    handler.set_col_check(18,0.06);
	    handler.set_col_check(19,0.06);
	    handler.set_col_check(20,0.06);
	    handler.set_col_check(21,0.06);
	    handler.set_col_check(22,0.06);
	    handler.set_col_check(23,0.10);
	    handler.set_col_check(24,0.10);
	    handler.set_col_text(26,0.20,"R");
	    handler.set_col_text(27,0.10,"R");
	    
	  }
	 
	 
	 void on_set_geo()
	 	{
		 // Shared GEO handling runs first, and then the page updates what depends on it.
		 CBData.on_set_geo(this);
		 PAG.enable_PromLocal2();
		 
	 	}
	    
	 
	/*
	 * ----------------------------------------------------------------------------------
	 * Apaga a linha selecionada, actualiza no final a tabela interna
	 * ----------------------------------------------------------------------------------
	 */
	   boolean on_del_row()
	   { 
	    
		   // After a successful delete, predio numbers are recomputed, because a removed row can
		   // leave gaps inside its local.
		   if (!super.on_del_row()) return false;
		   numerarPredio();
		   // A delete can remove the row with the largest area, so the PROF field on Operacao is
		   // worked out again, and the NUTS and PROF by summed area as after an area change.
		   // Moving a row leaves the areas unchanged.
		   analisar();
		   onUpdateConcelho();
		   return true;
	   }
	 
	 /*
	  * ----------------------------------------------------------------------------------
	  * Sobe a linha selecionada, actualiza no final a tabela interna
	  * ----------------------------------------------------------------------------------
	  */
		boolean on_up_row()
		{
			// The moved row changes position within its local, and numerarPredio numbers by
			// position, so predio is renumbered.
			if (!super.on_up_row()) return false;
			numerarPredio();
			return true; 
	    }
		
	/*
	 * ----------------------------------------------------------------------------------
	 * Copia a linha, actualiza no final a tabela interna
	 * ----------------------------------------------------------------------------------
	 */
		boolean on_copy_row()
		{ 
			// The copied row shares its local with the original, so predio numbers are recomputed
			// to give it its own number.
			if (!super.on_copy_row()) return false; 
			numerarPredio();
			// The copy adds its area to the sums.
			onUpdateConcelho();
			return true;
	    }

	  /*
	   * ----------------------------------------------------------------------------------
	   * Numerar as linhas consecutivamente de 1 a k, NA COLUNA pretendida
	   * ----------------------------------------------------------------------------------
	   */
		  void numerar(int nCol)
		  {
			  // velho and novo keep each row's value before and after renumbering. update_key uses
			  // them to remap n_local references held by Intervencoes.
			  String[] velho = new String[dados.size()];
			  String[] novo = new String[dados.size()];
			  int n=0;
			  for (int i=0; i<dados.size(); i++)
			  {
				  velho[i]=dados.elementAt(i)[nCol];
				  
				  // Empty rows get "" and do not advance the counter. For example, rows filled,
				  // empty and filled become "1", "" and "2".
				  novo[i]=isRowEmpty(i) ? "" : Integer.toString(++n);
				  dados.elementAt(i)[nCol]=novo[i];
			  }
			  // EstabFlor is refreshed before the keys are remapped, so the Intervencoes combo
			  // sees the new numbering.
			  CTabelas.EstabFlor.refresh();  //para garantir q vai dar frisk nos novos locais colocados
			  update_key(CBData.Intervencoes,CBData.Intervencoes.cboEstabs,CTabelas.EstabFlor,0,"n_local", velho,novo);
		  }
		
		  /*
		   * ----------------------------------------------------------------------------------
		   * Área para guardar default dos campos que sao mostrados mas *NAO* estao no formato CODIGO
		   * ----------------------------------------------------------------------------------
		   */

		  void on_update(String colname,int nRow,String v)
		  {
			  // A concelho_d change is handled only when it yields a different code. It then
			  // clears freguesia, because the old one belongs to another concelho, and cascades
			  // through the "concelho" branch.
			  if (colname.equals("concelho_d"))
			  {
				  String concelho_d = CTabelas.Concelhos.lookup(1,v,0);
				  if (!concelho_d.equals(getColValue("concelho",nRow)))
				  {
					    setColValue("concelho",nRow,concelho_d);
					    setColValue("freguesia_d",nRow,"");
					    setColValue("freguesia",nRow,"");
					    // The recursive call fires the concelho to prof to prof_d chain. Through
					    // the "prof" branch it also reaches onUpdateConcelho at the end of that
					    // inner call.
					    on_update("concelho",nRow,concelho_d);
					    
				  }
				  
					  
			  }
			  if(colname.equals("concelho") ){ 
				  String concelho = CTabelas.Concelhos.lookup(0,v,6);
				
				  // The concelho's PROF code comes from column 6 of its Concelhos entry, so
				  // choosing a concelho also fixes the PROF.
				  setColValue("prof", nRow, concelho);
				  
				  on_update("prof",nRow,concelho);
				  
			  }
			  
			  if(colname.equals("prof")){
				  String prof = CTabelas.PROF.lookup(2,v,1);
				  String prof_d = getColValue("prof_d",nRow);
				  
				  setColValue("prof_d", nRow, prof);
				  // subReg_d is cleared when the new PROF has no description, because a sub-region
				  // cannot stand without a PROF.
				  if(prof.equals("") || !prof_d.equals(getColValue("prof_d",nRow)))
				  setColValue("subReg_d", nRow, "");
				  
			  }
			  
			  if (colname.equals("freguesia_d"))
			  { 
				  // FreguesiasF1 is the filtered table behind the combo, and display text is
				  // matched there. The reverse branch below reads the full Freguesias table, so a
				  // code can still be turned into text when the filter does not cover it.
				  String freguesia = CTabelas.FreguesiasF1.lookup(1,v,0);
				  setColValue("freguesia",nRow,freguesia);
				 
			  }
			  
			  if (colname.equals("freguesia"))
			  { 
				  String freguesia_d = CTabelas.Freguesias.lookup(0,v,1);
				  setColValue("freguesia_d",nRow,freguesia_d);
				 
			  }
			  
			  // A tipologia chosen on one row is copied to every row with the same non-empty
			  // n_local, so all properties of a local share one tipologia. A row without a local
			  // keeps its own value only.
			  if (colname.equals("tipologia_d"))
			  {
				  String tipologia = CTabelas .TipoFlor.lookup(1,v,0);
				  setColValue("tipologia",nRow,tipologia);
				  
				  String local = getColValue("n_local", nRow);
				  for(int i=0; i<dados.size(); i++){
					  if(!getColValue("n_local",i).equalsIgnoreCase("")){
						  if(getColValue("n_local",i).equalsIgnoreCase(local)){
							  setColValue("tipologia",i,tipologia);
							  setColValue("tipologia_d",i,v);
						  }
					  }
				  }
				  // After the copy, so that the Doc2 flags see the new tipologia of every row.
				  analisarTipo();
			  }
			  
			  if (colname.equals("f_explora_d"))
			  {
				  String f_explora = CTabelas .Fexploracao.lookup(1,v,0);
				  setColValue("f_explora",nRow,f_explora);
				  
				  // One flag per form of exploration records whether any row uses it. All rows are
				  // rescanned on every edit, so the Doc1 fields reflect the whole table rather
				  // than the edited row.
				  boolean fexplor=false;
				  boolean arrenda=false;
				  boolean lease=false;
				  boolean uso=false;
				  boolean comodato=false;
				  boolean baldio=false;
				  // Rows of code 03 whose beneficiario is not 03: they need doc_1131..doc_1152.
				  boolean baldioOutro=false;
				  boolean delega = false;
				  // During the scan, present codes set their Doc1 fields to "1". The clearing step
				  // after the loop sets to "0" only the fields of codes that were never seen, so
				  // one row using a code keeps its fields set.
				  for(int i=0; i< dados.size(); i++){ 
					  if(getColValue("f_explora",i).equalsIgnoreCase("01")){
						  fexplor=true;
						  if(CBData.Doc1.started){
							  CBData.Doc1.getByName("doc_1009").setStringValue("1");
							  CBData.Doc1.getByName("doc_1011").setStringValue("1");
							  CBData.Doc1.getByName("doc_1013").setStringValue("1");
							  CBData.Doc1.getByName("doc_1014").setStringValue("1");
							  CBData.Doc1.getByName("doc_1015").setStringValue("1");
							  CBData.Doc1.getByName("doc_1016").setStringValue("1");
							  CBData.Doc1.getByName("doc_1017").setStringValue("1");
							  CBData.Doc1.getByName("doc_1019").setStringValue("1");
						  }
						}
					if(getColValue("f_explora",i).equalsIgnoreCase("02")){
						  arrenda=true;
						  if(CBData.Doc1.started){
							  CBData.Doc1.getByName("doc_1021").setStringValue("1");
							  CBData.Doc1.getByName("doc_1022").setStringValue("1");
						  }
						}
					if(getColValue("f_explora",i).equalsIgnoreCase("06")){
						  lease=true;
						  if(CBData.Doc1.started){
							    CBData.Doc1.getByName("doc_1031").setStringValue("1");
								CBData.Doc1.getByName("doc_1032").setStringValue("1");
						  }
					}
					if(getColValue("f_explora",i).equalsIgnoreCase("05")){
						  uso=true;
						  if(CBData.Doc1.started){
							    CBData.Doc1.getByName("doc_1041").setStringValue("1");
								CBData.Doc1.getByName("doc_1042").setStringValue("1");
						  }
					}
					if(getColValue("f_explora",i).equalsIgnoreCase("07")){
						  comodato=true;
						  if(CBData.Doc1.started){
							    CBData.Doc1.getByName("doc_1051").setStringValue("1");
								CBData.Doc1.getByName("doc_1052").setStringValue("1");
							  }
					}
					if(getColValue("f_explora",i).equalsIgnoreCase("04")){
						// Code 04 counts only when the promoter's beneficiario is "08". For any
						// other beneficiario, doc_1091 is cleared.
						if(CBData.Promotor.getByName("beneficiario").v.equalsIgnoreCase("08")){
						delega = true;
						if(CBData.Doc1.started)
							CBData.Doc1.getByName("doc_1091").setStringValue("1");
						}
					}
					// Code 03 splits on the beneficiario. With "03" it needs doc_1061..doc_1063,
					// and otherwise it needs the doc_1131..doc_1152 group, so at most one of the
					// two groups is set by a single row.
					if(getColValue("f_explora",i).equalsIgnoreCase("03")){
						if(CBData.Promotor.getByName("beneficiario").v.equalsIgnoreCase("03")){
							  baldio=true;
							  if(CBData.Doc1.started){
								  CBData.Doc1.getByName("doc_1061").setStringValue("1");
								  CBData.Doc1.getByName("doc_1062").setStringValue("1");
								  CBData.Doc1.getByName("doc_1063").setStringValue("1");
								}
						}else{
								baldioOutro=true;
								CBData.Doc1.getByName("doc_1131").setStringValue("1");
								CBData.Doc1.getByName("doc_1132").setStringValue("1");
								CBData.Doc1.getByName("doc_1141").setStringValue("1");
								CBData.Doc1.getByName("doc_1142").setStringValue("1");
								CBData.Doc1.getByName("doc_1151").setStringValue("1");
								CBData.Doc1.getByName("doc_1152").setStringValue("1");

						}
						
					}
			  }
			  
			  if(!fexplor){ 
				  if(CBData.Doc1.started){
					CBData.Doc1.getByName("doc_1009").setStringValue("0");
					CBData.Doc1.getByName("doc_1011").setStringValue("0");
					CBData.Doc1.getByName("doc_1013").setStringValue("0");
					CBData.Doc1.getByName("doc_1014").setStringValue("0");
					CBData.Doc1.getByName("doc_1015").setStringValue("0");
					CBData.Doc1.getByName("doc_1016").setStringValue("0");
					CBData.Doc1.getByName("doc_1017").setStringValue("0");
					CBData.Doc1.getByName("doc_1019").setStringValue("0");
				  }
			  }
			  if(!arrenda){
				  if(CBData.Doc1.started){
				    CBData.Doc1.getByName("doc_1021").setStringValue("0");
					CBData.Doc1.getByName("doc_1022").setStringValue("0");
				  }
			  }
			  if(!lease){
				  if(CBData.Doc1.started){
					    CBData.Doc1.getByName("doc_1031").setStringValue("0");
						CBData.Doc1.getByName("doc_1032").setStringValue("0");
				  }
			  }
			  if(!uso ){
				  if(CBData.Doc1.started){
				    CBData.Doc1.getByName("doc_1041").setStringValue("0");
					CBData.Doc1.getByName("doc_1042").setStringValue("0");
				  }
			  }
			  if(!comodato){
				  if(CBData.Doc1.started){
				    CBData.Doc1.getByName("doc_1051").setStringValue("0");
					CBData.Doc1.getByName("doc_1052").setStringValue("0");
					}
			  }
			  if(!baldio){
				  if(CBData.Doc1.started){
					CBData.Doc1.getByName("doc_1061").setStringValue("0");
					CBData.Doc1.getByName("doc_1062").setStringValue("0");
					CBData.Doc1.getByName("doc_1063").setStringValue("0");
				  }
			  }
			  if(!baldioOutro){
				  if(CBData.Doc1.started){
					CBData.Doc1.getByName("doc_1131").setStringValue("0");
					CBData.Doc1.getByName("doc_1132").setStringValue("0");
					CBData.Doc1.getByName("doc_1141").setStringValue("0");
					CBData.Doc1.getByName("doc_1142").setStringValue("0");
					CBData.Doc1.getByName("doc_1151").setStringValue("0");
					CBData.Doc1.getByName("doc_1152").setStringValue("0");
				  }
			  }
			  if(!delega){
				  if(CBData.Doc1.started){
					CBData.Doc1.getByName("doc_1091").setStringValue("0");
				}
			  }
		 }

			// The display text is turned into a SubRegiao code stored in the hidden subReg column.
			if (colname.equals("subReg_d"))
			  { 
				  String subreg= CTabelas.SubRegiao.lookup(1,v,0);
				  setColValue("subReg",nRow,subreg);
				 
			  }
			
			// doc_2032 becomes "1" when any non-empty row has AP set, and "0" otherwise.
			if (colname.equals("ap"))
			  { 
			  		boolean ap = false;
	
			      for (int i=0; i<dados.size(); i++)
			      	{
			    	  if (isRowEmpty(i)) continue; 
			    	  if (getColValue("ap",i).equals("1")) ap=true;
			    	  }
			    if (CBData.Doc2.started)
			    	CBData.Doc2.getByName("doc_2032").setStringValue(ap ? "1" : "0");
			    
			}
			
		
	    
			  // A "prof" change also lands here, so the cascade from concelho_d ends with the NUTS
			  // and PROF summaries recomputed.
			  if (colname.equals("area")||colname.equals("prof"))
			  {
			    onUpdateConcelho();
				  
			  }
			  
			  if (colname.equals("geo_dir"))
			  {
				  
				  // geo is "1" exactly when a cartography path is present, and empty when the path
				  // is cleared.
				  setColValue("geo",nRow,(v.length()==0) ? "" : "1");
				  		  
			  } 
			  if(colname.equalsIgnoreCase("n_local"))
			  {
				
				  // A row taken out of any local loses its predio number.
				  if(v.equalsIgnoreCase(""))
					  setColValue("predio",nRow,"");
				
				if(!v.equalsIgnoreCase(""))
			    {
			    	double predio=0;
				
				    // Takes the predio of the last row in table order that already belongs to
				    // local v and has one, then gives this row the next number, or 1 when none
				    // exists.
				    for(int i=0;i<dados.size();i++)
					  {
					  if(getColValue("n_local",i).equalsIgnoreCase(v))
						if(!getColValue("predio",i).equalsIgnoreCase(""))	
						predio=_lib.to_double(getColValue("predio",i));
					  }
				
			    				if(predio==0)
			    					setColValue("predio",nRow,"1");	    		
			    				else
			   					  setColValue("predio",nRow,_lib.to_string(predio+1));
			    				
				// Predio is then renumbered for every row by position within its local, and the
				// table is repainted to show the new values.
				numerarPredio();
				handler.j.repaint();
			    }
			  }
		  }
		  
		  
		    /**
		     * Rows are numbered 1, 2, 3 within each local in table order. For example, locals 1,
		     * 1, 2, 1 give predio 1, 2, 1, 3.
		     */
		    private void numerarPredio(){
		    	
		    	  // Contador de predios por local
		    	int[] loc = new int[ (int) getMax("n_local") ];
		    	
		    	// variaveis temporarias
		    	int local=0;
		    	
		        // loc has one counter per local, sized by the largest n_local, so local k uses
		        // loc[k-1]. Rows with an empty or zero local parse as 0 and are skipped.
		        for(int i=0;i<dados.size();i++){						
		        	local = (int) _lib.to_double(getColValue("n_local",i));
		        	if(local>0)
		        		setColValue("predio",i,_lib.to_string(++loc[local-1]));
		          
		        }
		     
		    
		    }
		   
		   /**
		    * Sets the Doc2 document flags from the tipologia codes present in any non-empty row.
		    * Code 02 sets doc_2011, code 01 sets five fields, code 05 sets two, and other codes
		    * set nothing.
		    */
		   private void analisarTipo(){
				boolean isBeneficiacao = false;
				boolean isReconversao = false;
				boolean isInstalacao = false;
				String code;
				
				if ( !isEmpty() )
					for(int i=0; i<dados.size(); i++){
						if (!isRowEmpty(i) ){
							if ( !isColEmpty("tipologia_d") ){
		                code = getColValue("tipologia",i);  
		        	 	
		                if (code.equals("02"))
		                	isBeneficiacao = true;
		                else 
			         	 		if (code.equals("01"))
			         	 			isReconversao = true;
			         	 	else
			         	 		if (code.equals("05"))
			         	 			isInstalacao = true;
		                 
						   }
		            }
		        }
				// Each flag is written as "1" or "0", so codes that are no longer present clear
				// their fields.
				if (CBData.Doc2.started){
				CBData.Doc2.getByName("doc_2011").setStringValue(isBeneficiacao ? "1" : "0");
				CBData.Doc2.getByName("doc_2012").setStringValue(isReconversao ? "1" : "0");
				CBData.Doc2.getByName("doc_2013").setStringValue(isReconversao ? "1" : "0");
				CBData.Doc2.getByName("doc_2021").setStringValue(isReconversao ? "1" : "0");
				CBData.Doc2.getByName("doc_2031").setStringValue(isReconversao ? "1" : "0");
				CBData.Doc2.getByName("doc_2035").setStringValue(isReconversao ? "1" : "0");
				CBData.Doc2.getByName("doc_2034").setStringValue(isInstalacao ? "1" : "0");
				CBData.Doc2.getByName("doc_2036").setStringValue(isInstalacao ? "1" : "0");
				}
			}
		  
			/**
			 * Copies to the Operacao page's Prof field the prof_d of the row with the largest
			 * area, among rows that have both area and PROF. Because the test is strict, ties keep
			 * the first row. For example, areas 2, 5 and 5 pick the second row.
			 */
			private void analisar(){
				
				double currMax=0;
	            
				if ( !isEmpty() )
		        for(int i=0; i<dados.size(); i++)
		        	if (!isRowEmpty(i) ) {
		        		if (getColValue("area",i).length()==0 ||
		        			getColValue("prof",i).length()==0 )
		        				continue;
		        		else {
		        			double aux = _lib.to_double(getColValue("area",i));
		        			
		        			if ( aux > currMax ) {
		        				currMax = aux;
		        				CBData.Operacao.PAG.getJTextField_Prof()
		        				.setText( getColValue("prof_d",i) );
		        			}
		        		}
		            	
		        }
		 			 // If no row had a positive area, the field is cleared instead of keeping a
		 			 // stale PROF.
		 			 if (currMax == 0)
		 				 CBData.Operacao.PAG.getJTextField_Prof()
	    				.setText("");
		    }  
		  
    
		  
		  
		  /*
		   * ----------------------------------------------------------------------------------
		   * Valida
		   * ----------------------------------------------------------------------------------
		   */
		CHValid_Grp validar(CHValid_Grp err_list)	
		{
	      // Any cell still being edited is stopped first, so its value is in dados before
	      // checking.
	      handler.__garbage_stop_editing();
	      if (err_list==null)
	      	err_list= new CHValid_Grp(this,"Caracterização da Localização dos Investimentos");
	      
	      // An empty table is reported, and the row loop still runs over dados.
	      if (isEmpty()) err_list.add_msg(new CHValid_Msg("localInv","Lista vazia"));
	      for (int i=0;i<dados.size(); i++) {
	      	String mask =getMask(i);
	      	// analisa se a linha esta totalmente preenchida
	      	TabError[] e = isIncompletAll(i,mask);
	      	// Every incomplete field of the row is reported, using the message format with row and
	      	// column placeholders.
	      	for (int ii=0;e!=null && ii <e.length; ii++)
	      			err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o"),e[ii].row,e[ii].col));
	      }
	  	return err_list;
		}
		
		/**
		 * Counts locals per tipologia and checks each count against the number entered on the
		 * Operacao form. Code 01 goes to a1, 02 to a2, 03 to a3 and any other non-empty code to b.
		 */
		CHValid_Grp validar2(CHValid_Grp err_list)	
		{
	      handler.__garbage_stop_editing();
	      if (err_list==null)
	      	err_list= new CHValid_Grp(this,"Caracterização da Localização dos Investimentos");
	      String local="";
	      
	      double a1=0;
	      double a2=0;
	      double a3=0;
	      double b =0;
	     
	      for (int i=0;i<dados.size(); i++) {
	    		
	    	  // A row counts only when its local differs from the previous row's, so the rows of
	    	  // one local are counted once only if they are adjacent. For example, locals 1, 1, 2
	    	  // with tipologia 01, 01, 02 give a1=1 and a2=1.
	    	  if (!getColValue("tipologia",i).equalsIgnoreCase("") && !local.equalsIgnoreCase(getColValue("n_local",i)))
	    	  {
	    	  if (getColValue("tipologia",i).equalsIgnoreCase("01"))
	    		  a1=a1+1;
	    	  else if (getColValue("tipologia",i).equalsIgnoreCase("02"))
  		    	a2=a2+1;
  		    	else if (getColValue("tipologia",i).equalsIgnoreCase("03"))
  		    		a3=a3+1;
  		    		else
  		    			b=b+1;
	    	  }
	    	  
	    	  // local is updated on every row, including rows without a tipologia, so the
	    	  // comparison is always with the row just above.
	    	  local=getColValue("n_local",i);
	      }
	      
	      // Only a non-zero count is checked. The count is turned into text by _lib.to_string and
	      // compared with the form value as text.
	      if (!CBData.Operacao.getByName("alineaA_parcelas1").getStringValue().equalsIgnoreCase(_lib.to_string(a1)) && a1>0){
	    	  err_list.add_msg(new CHValid_Msg("incomplet","O nº. de locais para a tipologia \"Reconversão de povoamentos florestais mal adaptados\" deverá ser igual ao n.º de locais escritos na página 4"));
	      }
	      if (!CBData.Operacao.getByName("alineaA_parcelas2").getStringValue().equalsIgnoreCase(_lib.to_string(a2)) && a2>0){
	    	  err_list.add_msg(new CHValid_Msg("incomplet","O nº. de locais para a tipologia \"Beneficiação de material de base\" deverá ser igual ao n.º de locais escritos na página 4"));
	      }
	      if (!CBData.Operacao.getByName("alineaA_parcelas3").getStringValue().equalsIgnoreCase(_lib.to_string(a3)) && a3>0){
	    	  err_list.add_msg(new CHValid_Msg("incomplet","O nº. de locais para a tipologia \"Melhoria de povoamentos florestais\" deverá ser igual ao n.º de locais escritos na página 4"));
	      }
	      if (!CBData.Operacao.getByName("alineaB_parcelas").getStringValue().equalsIgnoreCase(_lib.to_string(b)) && b>0){
	    	  err_list.add_msg(new CHValid_Msg("incomplet","O nº. de locais para a tipologia \"Instalação de pomares de sementes, progenitores familiares, clones e mistura clonal\" deverá ser igual ao n.º de locais escritos na página 4"));
	      }
	  	return err_list;
	  }

		
		/**
		 * Checks the owner and Regime Florestal columns against the form of exploration, matched
		 * by its display text regardless of case. Rows without a local or without a form are
		 * skipped.
		 */
		CHValid_Grp validar3(CHValid_Grp err_list)	
		{
	      handler.__garbage_stop_editing();
	      if (err_list==null)
	      	err_list= new CHValid_Grp(this,"Caracterização da Localização dos Investimentos");
	      for (int i=0;i<dados.size(); i++) {
	    	  	if(getColValue("n_local",i).equalsIgnoreCase(""))
	    	  		continue;
	    	  	if(getColValue("f_explora_d",i).equalsIgnoreCase(""))
	    	  		continue;
	    	  	// Under any form other than own account or leasing, owner name and NIF are
	    	  	// required, and Regime Florestal may be set only for "Baldio".
	    	  	if (!getColValue("f_explora_d",i).equalsIgnoreCase("Conta Própria") && !getColValue("f_explora_d",i).equalsIgnoreCase("Contrato de Leasing"))
					{
	    	  		if(getColValue("rede_nat",i).equalsIgnoreCase("1"))
		    	  		if(!getColValue("f_explora_d",i).equalsIgnoreCase("Baldio"))
		    	  			err_list.add_msg(new CHValid_Msg(new TabError(i,colIndex("rede_nat"),""),"Regime Florestal - Não se pode preencher este campo"));
						if(getColValue("nome_prop",i).equalsIgnoreCase(""))
							err_list.add_msg(new CHValid_Msg(new TabError(i,colIndex("nome_prop"),"Nome do Proprietário")));
						if(getColValue("nif_prop",i).equalsIgnoreCase(""))
							err_list.add_msg(new CHValid_Msg(new TabError(i,colIndex("nif_prop"),"NIF")));
					}
					else
					{
						// Under own account or leasing, owner name, NIF and Regime Florestal must
						// all be left empty.
						if(!getColValue("nome_prop",i).equalsIgnoreCase(""))
							err_list.add_msg(new CHValid_Msg(new TabError(i,colIndex("nome_prop"),""),"Nome do Proprietário - Não se pode preencher este campo"));
						if(!getColValue("nif_prop",i).equalsIgnoreCase(""))
							err_list.add_msg(new CHValid_Msg(new TabError(i,colIndex("nif_prop"),""),"NIF -  Não se pode preencher este campo"));
						if(getColValue("rede_nat",i).equalsIgnoreCase("1"))
								err_list.add_msg(new CHValid_Msg(new TabError(i,colIndex("rede_nat"),""),"Regime Florestal - Não se pode preencher este campo"));
					}
	      }
		      return err_list;
		}
		
		
		/**
		 * Checks that locals appear in rising order without gaps. Each new local must be one more
		 * than the last seen, and the check stops at the first break. For example, 1, 1, 2, 4
		 * fails on the row with 4, and 1, 2, 1 fails on the third row.
		 */
		CHValid_Grp validar4(CHValid_Grp err_list)	
		{
	      handler.__garbage_stop_editing();
	      if (err_list==null)
	      	err_list= new CHValid_Grp(this,"Caracterização da Localização dos Investimentos");
	      String local="0";
	      if(!dados.isEmpty()){
	      for(int i=0; i<dados.size(); i++){
	    	
	    	  // Rows without a local, and rows repeating the current local, pass unchanged.
	    	  if(!getColValue("n_local",i).equalsIgnoreCase("") && !getColValue("n_local",i).equalsIgnoreCase(local))
	    	  {
	    		  // The expected next number is formed with _lib.to_string and compared with the
	    		  // cell as text.
	    		  if(getColValue("n_local",i).equalsIgnoreCase(_lib.to_string(_lib.to_double(local)+1)))
	    			  local=_lib.to_string(_lib.to_double(local)+1);
	    		  else
	    		  {
	    			  // Only one numbering error is reported, because the rest of the order
	    			  // depends on it.
	    			  err_list.add_msg(new CHValid_Msg(new TabError(i,0,""),"Local - Não se encontra coerente a numeração")); 
	    			  return err_list;
	    		  }
	    	  }
	    	  
	      }
	      }
		      return err_list;
		}

		
		/**
		 * Requires exactly one row flagged GEO per local, for locals numbered 1 up to the largest
		 * n_local.
		 */
		CHValid_Grp validarGEO(CHValid_Grp err_list)	
		{
	    
			handler.__garbage_stop_editing();
	      if (err_list==null)
		      	err_list= new CHValid_Grp(this,"GEO");
	      
	      int[] locs = new int[(int) _lib.round(getMax("n_local"))];
	      for(int i=0; i<dados.size(); i++){
	    	  if(!getColValue("n_local",i).equals("")){
	    		  // A row's local is rounded to an integer. locs[local-1] counts that local's rows
	    		  // with geo "1".
	    		  int local = (int) _lib.round(_lib.to_double(getColValue("n_local",i)));
	    		  if(getColValue("geo",i).equals("1"))
	    			  locs[local-1]++;
	    	  }
	      
	      }
	      
	      // A local with no GEO row, including a number skipped in the numbering, gets a
	      // "required" message. A local with more than one gets a separate message.
	      for(int i=0; i<locs.length; i++){
	    	  if(locs[i] == 0)
	    		  err_list.add_msg(new CHValid_Msg("geo","Local "+(i+1)+" GEO - Preenchimento obrigatório"));
	    	  else
	    		  if(locs[i] > 1)
	    			  err_list.add_msg(new CHValid_Msg("geo","Local "+(i+1)+" não pode ter mais do que um GEO"));
	      }
	      
	      // verificaGeo then adds its own checks to the same list.
	      verificaGeo(err_list);
	      
	      return err_list;
		}
		
		
	  /*
	   * ----------------------------------------------------------------------------------
	   * Define a máscara de validação da aplicação
	   * ----------------------------------------------------------------------------------
	   */
	  private String getMask(int nRow)  
	    {
	    	// One character per column in updateUI order, 28 in all, given to isIncompletAll. The
	    	// R marks fall on n_local, pgf, tipologia_d, concelho_d, freguesia_d, artigos, tipo,
	    	// f_explora_d, area and prof_d.
	    	return "R-R-R-R-RRR-RR-R------------";
	    	
	    
	    }  
	  }
